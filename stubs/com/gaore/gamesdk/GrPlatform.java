// Stand-in for the Gaore platform SDK's GrPlatform (its sign-in, pay and exit screens and their
// servers): it records what it is handed and keeps the listeners for the player; completeLogin
// plays a player who signs in, and grPay answers at once with payAnswer (unpaid unless a test sets it).
package com.gaore.gamesdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.gaore.gamesdk.dialog.common.GrExitDialog;
import com.gaore.gamesdk.floatView.GrFloatView;
import com.gaore.gamesdk.net.status.GrBaseInfo;
import com.gaore.gamesdk.widget.GrTransferInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GrPlatform {
    private static final GrPlatform instance = new GrPlatform();
    public Application app;
    public Context base;
    public int orientation;
    public GaoReActivityCallback initCallback;
    public GaoReCallBackListener.OnLoginProcessListener loginListener;
    public GaoReCallBackListener.OnRegisterCallbackListener registerListener;
    public GrExitDialog.GrExitListener exitListener;
    public List<Object> upData;
    public int payPrice;
    public String payOrder;
    public GrTransferInfo payInfo;
    public int payAnswer = -150;
    public final List<String> lifecycle = new ArrayList<>();

    public static GrPlatform sharedInstance() {
        return instance;
    }

    public void grOnAppAttachBaseContext(Application app, Context base) {
        Log.i("GrPlatform", "attach " + app + " " + base);
        this.app = app;
        this.base = base;
    }

    public void grSetScreenOrientation(int orientation) {
        Log.i("GrPlatform", "orientation " + orientation);
        this.orientation = orientation;
    }

    public void grInitSDK(Activity activity, GaoReActivityCallback callback) {
        Log.i("GrPlatform", "init " + activity);
        initCallback = callback;
    }

    public void grLogin(Activity activity, GaoReCallBackListener.OnLoginProcessListener listener) {
        Log.i("GrPlatform", "login screen shown");
        loginListener = listener;
    }

    /** Host side: the player signs in on the login screen. */
    public void completeLogin(String user, String sessionId, int checkVerified) {
        GrBaseInfo.gSessionObj = new GrBaseInfo.Session(user, sessionId, checkVerified);
        GrFloatView.getInstance().show();
        loginListener.finishLoginProcess(0);
    }

    public void grSetRegisterListener(GaoReCallBackListener.OnRegisterCallbackListener listener) {
        registerListener = listener;
    }

    public void grExit(Activity activity, GrExitDialog.GrExitListener listener) {
        Log.i("GrPlatform", "exit prompt shown");
        exitListener = listener;
    }

    public void grUpData(Activity activity, int dataType, String platformType, String serverId, String serverName,
            String userId, String roleId, String roleName, String roleLevel, String moneyNum, String username,
            String profession, String roleCreateTime, String power, String sex, String vip, int money,
            String orderId, String professionRoleId, String professionRoleName) {
        upData = Arrays.asList(dataType, platformType, serverId, serverName, userId, roleId, roleName, roleLevel,
                moneyNum, username, profession, roleCreateTime, power, sex, vip, money, orderId, professionRoleId,
                professionRoleName);
        Log.i("GrPlatform", "upData " + upData);
    }

    public void grPay(Activity activity, int price, String orderId, String serverId, String roleName,
            String paidAmount, String discount, GrTransferInfo info,
            GaoReCallBackListener.OnPayProcessListener listener) {
        Log.i("GrPlatform", "pay " + orderId + " " + price + " " + info.elements + " -> " + payAnswer);
        payPrice = price;
        payOrder = orderId;
        payInfo = info;
        listener.finishPayProcess(payAnswer);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        lifecycle.add("result " + requestCode + " " + resultCode);
    }

    public void onResume() {
        lifecycle.add("resume");
    }

    public void onPause() {
        lifecycle.add("pause");
    }
}
