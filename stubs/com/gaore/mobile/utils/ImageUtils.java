// Stand-in for the Gaore mobile SDK's helpers: an int from the SDK's preferences.
package com.gaore.mobile.utils;

import android.content.Context;

public class ImageUtils {
    public static int getIntKeyForValue(Context context, String key) {
        return context.getSharedPreferences("gaoresdk.xml", Context.MODE_PRIVATE).getInt(key, 0);
    }
}
