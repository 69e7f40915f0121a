// Stand-in for the Gaore platform SDK's WeChat register receiver: it records the broadcast.
package com.gaore.gamesdk.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class GrWXAppRegister extends BroadcastReceiver {
    public static Intent received;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("GrWXAppRegister", "received " + intent.getAction());
        received = intent;
    }
}
