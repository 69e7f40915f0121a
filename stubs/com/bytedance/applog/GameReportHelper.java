// Stand-in for ByteDance AppLog's game events: it records each event.
package com.bytedance.applog;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameReportHelper {
    public static final List<String> events = new CopyOnWriteArrayList<>();

    public static void onEventRegister(String method, boolean success) {
        record("register " + method + " " + success);
    }

    /**
     * Ignores type, name, channel and currency, whereas AppLog's helper sends every argument with
     * the purchase event.
     */
    public static void onEventPurchase(String type, String name, String id, int num, String channel,
            String currency, boolean success, int amount) {
        record("purchase " + id + " " + num + " " + success + " " + amount);
    }

    private static void record(String event) {
        Log.i("GameReportHelper", event);
        events.add(event);
    }
}
