// Stand-in for the Gaore SDK framework's array helper.
package com.gaore.game.sdk.utils;

public class GRArrays {
    public static boolean contain(String[] values, String value) {
        for (String v : values) {
            if (v.equals(value)) return true;
        }
        return false;
    }
}
