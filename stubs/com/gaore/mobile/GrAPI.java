// Stand-in for the Gaore mobile SDK's API: records what it is handed.
package com.gaore.mobile;

import android.content.Context;
import android.util.Log;

public class GrAPI {
    private static final GrAPI instance = new GrAPI();
    public String behavior;
    public boolean checkVerified;

    public static GrAPI getInstance() {
        return instance;
    }

    public void grUploadSDKBehavior(Context context, int type, String deviceId) {
        behavior = type + " " + deviceId;
        Log.i("GrAPI", "behavior " + behavior);
    }

    public void grSetCheckVerified(boolean verified) {
        Log.i("GrAPI", "verified " + verified);
        checkVerified = verified;
    }
}
