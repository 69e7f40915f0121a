// Stand-in for the Gaore SDK framework's channel parameters: values the host puts, 0 when absent.
package com.gaore.game.sdk;

import java.util.HashMap;
import java.util.Map;

public class GRSDKParams {
    private final Map<String, Number> values = new HashMap<>();

    public GRSDKParams put(String key, Number value) {
        values.put(key, value);
        return this;
    }

    public int getInt(String key) {
        Number v = values.get(key);
        return v == null ? 0 : v.intValue();
    }

    public float getFloat(String key) {
        Number v = values.get(key);
        return v == null ? 0 : v.floatValue();
    }
}
