// Stand-in for the Gaore platform SDK's helpers: agent and site id from the app's meta-data.
package com.gaore.gamesdk.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class CommonFunctionUtils {
    public static String getAgentId(Context context) {
        return metaData(context, "GAORE_AGENT_ID");
    }

    public static String getSiteId(Context context) {
        return metaData(context, "GAORE_SITE_ID");
    }

    private static String metaData(Context context, String key) {
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = meta == null ? null : meta.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
