// Stand-in for the Gaore SDK framework's IM plug-in: records what it is handed.
package com.gaore.game.sdk.plugin;

import android.util.Log;

public class GaoreIM {
    private static final GaoreIM instance = new GaoreIM();
    public String registered;
    public boolean stopped;

    public static GaoreIM getInstance() {
        return instance;
    }

    public void publishRegister(String user, String password, String type, int flag) {
        Log.i("GaoreIM", "publishRegister " + user + " " + type + " " + flag);
        registered = user;
    }

    public void stop() {
        Log.i("GaoreIM", "stop");
        stopped = true;
    }
}
