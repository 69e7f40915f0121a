// Stand-in for ByteDance's AppLog (ad-attribution service): it keeps its config, makes a device id
// at init, delivers an OAID later on the main thread, and counts resume and pause.
package com.bytedance.applog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class AppLog {
    public static InitConfig config;
    public static int resumes;
    public static int pauses;
    private static String did;

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        did = UUID.randomUUID().toString();
        Log.i("AppLog", "init aid " + config.aid + " channel " + config.channel + " did " + did);
    }

    public static String getDid() {
        return did;
    }

    public static void setOaidObserver(final IOaidObserver observer) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                observer.onOaidLoaded(new IOaidObserver.Oaid(UUID.randomUUID().toString()));
            }
        });
    }

    public static void onResume(Context context) {
        resumes++;
    }

    public static void onPause(Context context) {
        pauses++;
    }
}
