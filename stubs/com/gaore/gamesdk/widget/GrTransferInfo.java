// Stand-in for the Gaore platform SDK's pay extras: a pay type and its named elements.
package com.gaore.gamesdk.widget;

import java.util.LinkedHashMap;
import java.util.Map;

public class GrTransferInfo {
    public final int type;
    public final Map<String, Object> elements = new LinkedHashMap<>();

    public GrTransferInfo(int type) {
        this.type = type;
    }

    public void addElement(String key, Object value) {
        elements.put(key, value);
    }
}
