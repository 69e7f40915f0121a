// Stand-in for the Gaore SDK framework's GRSDK (the host that loads this plug-in): it holds what
// the host sets, hands lifecycle calls to the registered callbacks, records results, and plays the
// sign-in server for onLoginResult.
package com.gaore.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GRSDK {
    private static final GRSDK instance = new GRSDK();
    private Application application;
    private Activity context;
    private GRSDKParams params;
    private GRSDKListener listener;
    private UToken token;
    private int nextUserId = 1;
    public final List<GRActivityCallbackAdapter> callbacks = new ArrayList<>();
    public final List<Integer> results = new ArrayList<>();
    public String loginResult;
    public int logouts;

    public static GRSDK getInstance() {
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public Activity getContext() {
        return context;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public GRSDKParams getSDKParams() {
        return params;
    }

    public void setSDKParams(GRSDKParams params) {
        this.params = params;
    }

    public void setSDKListener(GRSDKListener listener) {
        this.listener = listener;
    }

    public void setActivityCallback(GRActivityCallbackAdapter callback) {
        callbacks.add(callback);
    }

    public void onResume() {
        for (GRActivityCallbackAdapter c : callbacks) c.onResume();
    }

    public void onPause() {
        for (GRActivityCallbackAdapter c : callbacks) c.onPause();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (GRActivityCallbackAdapter c : callbacks) c.onActivityResult(requestCode, resultCode, data);
    }

    public void onResult(int code, String msg) {
        Log.i("GRSDK", "onResult " + code + " " + msg);
        results.add(code);
    }

    public void onLogout() {
        Log.i("GRSDK", "onLogout");
        logouts++;
        token = null;
    }

    /** Verifies the login as the sign-in server would: the openid becomes a user with a new id. */
    public void onLoginResult(String result, Activity activity) {
        Log.i("GRSDK", "onLoginResult " + result);
        loginResult = result;
        try {
            token = new UToken(nextUserId++, new JSONObject(result).getString("openid"));
        } catch (JSONException e) {
            onResult(5, "login failed");
            return;
        }
        Log.i("GRSDK", "token " + token.getUserID() + " " + token.getUsername());
        if (listener != null) listener.onAuthResult(token);
    }

    public UToken getUToken() {
        return token;
    }
}
