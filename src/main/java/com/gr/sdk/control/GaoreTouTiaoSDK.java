/*
 * Connects the game-facing GRSDK/BaseSDK layer to GrPlatform for init, login, pay, logout and
 * exit, and sends register and purchase events through AppLog's GameReportHelper. init must run
 * first: it installs lifecycle forwarding and sets the state to inited. login caches the agent,
 * site and device values that its callback packs into the login JSON. submitExtraData stores the
 * role data that pay and reportAgent read, and records a first-seen time in SharedPreferences. A
 * payment that comes back unverified is tracked in envents by order id and queried once after 30
 * seconds through PayService; a per-order requested flag then decides whether uploadPay reports it
 * as a purchase.
 */
package com.gr.sdk.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.gaore.game.sdk.GRActivityCallbackAdapter;
import com.gaore.game.sdk.GRAgentReportData;
import com.gaore.game.sdk.GRPayParams;
import com.gaore.game.sdk.GRSDK;
import com.gaore.game.sdk.GRSDKParams;
import com.gaore.game.sdk.GRUserExtraData;
import com.gaore.game.sdk.plugin.GaoreIM;
import com.gaore.gamesdk.GaoReActivityCallback;
import com.gaore.gamesdk.GaoReCallBackListener;
import com.gaore.gamesdk.GrPlatform;
import com.gaore.gamesdk.base.CommonFunctionUtils;
import com.gaore.gamesdk.dialog.common.GrExitDialog;
import com.gaore.gamesdk.floatView.GrFloatView;
import com.gaore.gamesdk.net.GRRequestCallback;
import com.gaore.gamesdk.net.model.RegInfo;
import com.gaore.gamesdk.net.service.PayService;
import com.gaore.gamesdk.net.status.GrBaseInfo;
import com.gaore.gamesdk.statistics.util.Util;
import com.gaore.gamesdk.utils.GaoReThreadManager;
import com.gaore.gamesdk.widget.GrTransferInfo;
import com.gaore.mobile.GrAPI;
import com.gaore.mobile.utils.ImageUtils;
import com.gaore.statistics.util.ToastUtils;
import com.gr.sdk.BaseSDK;
import com.gr.sdk.Constant;
import com.gr.sdk.GrPayEnvent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements GRRequestCallback so the delayed order-state query returns its answer to
 * onGRRequestFinished.
 */
public class GaoreTouTiaoSDK extends BaseSDK implements GRRequestCallback {

    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static GaoreTouTiaoSDK mInstance;
    private int mChannelId;
    private String mAgentId;
    private String mSiteId;
    private String mDeviceId;
    private int mScreen_orientation;
    /**
     * Purchase-report window in days as read from params; limitTime holds the same window in whole
     * seconds.
     */
    private float limitDayTime = 0;
    private int limitTime = 0;
    /**
     * Last role data passed to submitExtraData; pay and reportAgent dereference it, so a
     * submission has to come before either of them.
     */
    private GRUserExtraData extraData;
    /**
     * Pending payment records keyed by order id: delayed writes them, onGRRequestFinished updates
     * them and uploadPay reads them.
     */
    private Map<String, GrPayEnvent> envents = new HashMap<String, GrPayEnvent>();
    private GaoreTouTiaoSDK() {

    }

    public static GaoreTouTiaoSDK getInstance() {
        if (mInstance == null) {
            mInstance = new GaoreTouTiaoSDK();
        }
        return mInstance;
    }

    @Override
    protected void getParams(GRSDKParams params) {
        Log.i("gaore", "s get params");
        mScreen_orientation = params.getInt("SCREEN_ORIENTATION");
        mChannelId = params.getInt("GAORE_CHANNELID");
        limitDayTime =params.getFloat(Constant.GAORE_UP_LIMIT_TIME);
        // Days are converted to seconds and truncated, so 1.5 days gives 1.5*60*60*24 = 129600. A
        // window of 0 days passes the check in uploadPay only when no whole second has elapsed
        // since the stored time.
        limitTime = (int)(limitDayTime*60*60*24);
        Log.i("gaore", "mScreen_orientation : " + mScreen_orientation);
    }

    @Override
    protected void init() {
        // Each init starts with an empty map, dropping any pending orders from earlier.
        envents = new HashMap<String,GrPayEnvent>();
        GrAPI.getInstance().grUploadSDKBehavior(GRSDK.getInstance().getContext(),1,AppLog.getDid());
        Log.i("gaore", "s init sdk");
        // Of these host activity callbacks, only activity results (sent to GrPlatform) and
        // resume/pause (sent to AppLog) do anything; the rest are empty.
        GRSDK.getInstance().setActivityCallback(new GRActivityCallbackAdapter() {

            @Override
            public void onStop() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSaveInstanceState(Bundle outState) {

            }

            @Override
            public void onRestart() {

            }

            @Override
            public void onNewIntent(Intent newIntent) {


            }

            @Override
            public void onDestroy() {

            }

            @Override
            public void onCreate(Bundle savedInstanceState) {

            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {

            }

            @Override
            public void onBackPressed() {

            }
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                GrPlatform.sharedInstance().onActivityResult(requestCode, resultCode, data);

            }

            @Override
            public void onResume() {
                AppLog.onResume(GRSDK.getInstance().getContext());
            }

            @Override
            public void onPause() {
                AppLog.onPause(GRSDK.getInstance().getContext());

            }

        });
        // Uses the orientation read in getParams, so getParams has to have run before init.
        GrPlatform.sharedInstance().grSetScreenOrientation(mScreen_orientation);

        // The platform's own lifecycle callback is passed in with every method left empty.
        GrPlatform.sharedInstance().grInitSDK(GRSDK.getInstance().getContext(), new GaoReActivityCallback() {

            @Override
            public void onStop() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSaveInstanceState(Bundle outState) {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onRestart() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onNewIntent(Intent newIntent) {

            }

            @Override
            public void onDestroy() {

            }

            @Override
            public void onCreate(Bundle savedInstanceState) {

            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {

            }

            @Override
            public void onBackPressed() {

            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {

            }
        });

        // The state and the success result are set as soon as grInitSDK returns, without waiting
        // for any platform callback.
        state = BaseSDK.SDKState.StateInited;

        GRSDK.getInstance().onResult(1, "init success");

    }

    @Override
    protected void getTokenSuccess() {


        // Closes the progress dialog that the login callback opens on success.
        hideProgressDialog(GRSDK.getInstance().getContext());
    }

    @Override
    protected void login() {
        Log.i("gaore", "s login sdk");
        // These are cached before grLogin because the login callback packs them into the login
        // JSON.
        mAgentId = CommonFunctionUtils.getAgentId(GRSDK.getInstance().getContext());
        mSiteId = CommonFunctionUtils.getSiteId(GRSDK.getInstance().getContext());
        mDeviceId = Util.getDeviceParams(GRSDK.getInstance().getContext());
        GrPlatform.sharedInstance().grLogin(GRSDK.getInstance().getContext(), new GaoReCallBackListener.OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int resultCode) {
                // Codes other than 0, -1, -5 and -100 fall through with no result sent to the
                // game.
                switch (resultCode) {
                    case 0: // login finished
                        // The dialog stays open until getTokenSuccess hides it.
                        showProgressDialog(GRSDK.getInstance().getContext(), "正在进入游戏，请稍后...");
                        state = BaseSDK.SDKState.StateLogined;

                        // Built from the session that GrBaseInfo holds after login, AppLog's
                        // device id and the channel id as text; for example, channel 12 becomes
                        // platflag "12".
                        String result = getGaoreLoginParam(GrBaseInfo.gSessionObj.getUname(), GrBaseInfo.gSessionObj.getSessionid(), mDeviceId,AppLog.getDid(), mAgentId, mSiteId,mChannelId + "");
                        // A check_verified of 1 turns verification on; any other value turns it
                        // off.
                        if(GrBaseInfo.gSessionObj.getCheck_verified() == 1) {
                            GrAPI.getInstance().grSetCheckVerified(true);
                        } else {
                            GrAPI.getInstance().grSetCheckVerified(false);
                        }
                        GRSDK.getInstance().onLoginResult(result, GRSDK.getInstance().getContext());

                        break;

                    case -1: // login canceled
                        GRSDK.getInstance().onResult(7, "login cancel");
                        break;

                    case -5:
                        // The toast appears only when the GAORE_VERSION_TAG metadata is 1; the
                        // failure result is sent either way.
                        if(Util.getIntFromMateData(GRSDK.getInstance().getContext(), "GAORE_VERSION_TAG") == 1){
                            Toast.makeText(GRSDK.getInstance().getContext(), "登录失败", Toast.LENGTH_SHORT).show();
                        }
                        GRSDK.getInstance().onResult(5, "login failed");
                        break;
                    case -100:
                        if(Util.getIntFromMateData(GRSDK.getInstance().getContext(), "GAORE_VERSION_TAG") == 1){
                            Toast.makeText(GRSDK.getInstance().getContext(), "登录失败", Toast.LENGTH_SHORT).show();
                        }
                        // Unlike -5, this code also drops the state back to inited.
                        state = BaseSDK.SDKState.StateInited;
                        GRSDK.getInstance().onResult(5, "login failed");
                        break;
                }
            }

            @Override
            public void finishLogoutProcess(int resultCode) {
                // Every platform logout is forwarded as a game logout, whatever the result code.
                GRSDK.getInstance().onLogout();
            }
        });

        // Set again on each login call. Only code 0 is acted on: it reports the account name from
        // RegInfo and publishes the registration to GaoreIM.
        GrPlatform.sharedInstance().grSetRegisterListener(new GaoReCallBackListener.OnRegisterCallbackListener() {
            @Override
            public void callback(int code, RegInfo info) {
                switch(code) {
                    case 0: // register success
                        GameReportHelper.onEventRegister("高热游戏-" + info.getU() , true);
                        GaoreIM.getInstance().publishRegister(info.getU(), info.getP(), "log", 1);

                        break;
                }
            }
        });

    }

    @Override
    protected void pay(final GRPayParams params) {
        Log.i("gaore", "s pay");

        //9000支付方式
        GrTransferInfo channelInfo = new GrTransferInfo(9000);
        // The role fields below come from extraData, so submitExtraData must have run before pay.
        channelInfo.addElement("payServerName", params.getServerName());
        channelInfo.addElement("payRoleId", params.getRoleId());
        channelInfo.addElement("payRoleLevel", params.getRoleLevel());
        channelInfo.addElement("payVipLevel", params.getVip());
        channelInfo.addElement("payProductId", params.getProductId());
        channelInfo.addElement("payProductName", params.getProductName());
        channelInfo.addElement("payProductDesc", params.getProductDesc());
        channelInfo.addElement("payRoleCreateTime", extraData.getRoleCreateTime());
        channelInfo.addElement("payRoleFight", extraData.getPower());
        channelInfo.addElement("payRoleCareer", extraData.getProfessionid());

        // Gender text maps 男 to 1, 女 to 2 and anything else to 0; submitExtraData uses the same
        // mapping.
        int role_sex = 0;
        if(extraData.getGender().equals("男")) {
            role_sex = 1;
        } else if(extraData.getGender().equals("女")) {
            role_sex = 2;
        }
        channelInfo.addElement("payRoleSex", role_sex);
        channelInfo.addElement("payRemainCurrency", extraData.getMoneyNum());

        // The price is multiplied by 100 before grPay, so a price of 6 is passed as 600.
        GrPlatform.sharedInstance().grPay(GRSDK.getInstance().getContext(), params.getPrice() * 100, params.getOrderID(), params.getServerId(), params.getRoleName(),params.getPaid_amount(),params.getDiscount(),channelInfo, new GaoReCallBackListener.OnPayProcessListener() {
            @Override
            public void finishPayProcess(int resultCode) {
                // Codes not listed here send no result to the game.
                switch (resultCode) {
                    case 0: // pay success
                        // uploadPay returns at once for an order with no pending record, so a
                        // direct success reports no purchase here.
                        uploadPay(params);
                        GRSDK.getInstance().onResult(10, "pay success");
                        Log.e("gaore", "tt pay success");
                        break;

                    case -150: // pay failed
                        GRSDK.getInstance().onResult(11, "pay failed. error:");
                        Log.e("gaore", "tt pay failed");
                        break;

                    case -152: // pay canceled
                        GRSDK.getInstance().onResult(11, "pay canceled");
                        Log.e("gaore", "tt pay canceled");
                        break;

                    case -270: // not yet verified, query the order state later
                        long localTime = System.currentTimeMillis()/1000;
                        // The current time in seconds is used only in the log line inside delayed.
                        delayed(params, localTime);
                        break;
                }

            }
        });




    }
    /**
     * Records the order as neither requested nor successful, then after 30 seconds runs one
     * order-state query off the main thread, with the answer going to onGRRequestFinished.
     */
    private void delayed(final GRPayParams params,long tag) {


        Log.i("gaore", "do d t : " + tag);
        GrPayEnvent envent = new GrPayEnvent();
        envent.setParams(params);
        envent.setRequset(false);
        envent.setSuccess(false);
        // A second call for the same order id replaces the earlier record, resetting both flags.
        envents.put(params.getOrderID(), envent);


        // new Handler() binds to the calling thread's Looper, so the caller's thread needs one;
        // the network query itself runs on GaoReThreadManager's pool.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
				Log.i("gaore", "do run d t : " + System.currentTimeMillis()/1000);
                GaoReThreadManager.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        // onGRRequestFinished acts only when the flag it receives back is a key in
                        // envents, and keys here are order ids.
                        new PayService().getOrderPayState(params.getOrderID(),Util.getIntFromMateData(GRSDK.getInstance().getContext(), "GAORE_GAME_ID")+"", params.getOrderID(),GaoreTouTiaoSDK.this);
                    }
                });
            }
        }, 1000 * 30);     // query after 30 seconds


        Log.e("gaore", "delayed order : " + params.getOrderID());
    }


    /**
     * Packs the login session into a JSON string for onLoginResult. JSONObject.put with a null
     * value leaves that key out, and an exception stops adding keys but still returns what was
     * built.
     */
    private String getGaoreLoginParam(String userName,
                                      String sessionId, String deviceid,String toutiao_deviceid, String agentId, String siteId,
                                      String gaoreFlag) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("openid", userName);
            ext.put("sessionid", sessionId);
            ext.put("uuid", deviceid);
            ext.put("toutiao_device_id",toutiao_deviceid);
            ext.put("agent_id", agentId);
            ext.put("site_id", siteId);
            ext.put("platflag", gaoreFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ext.toString();
    }

    @Override
    protected void logout() {
        Log.i("gaore", "s logout sdk");
        // The float view is removed on the UI thread; when logout is called from another thread,
        // onLogout below may fire before that removal happens.
        GRSDK.getInstance().getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(GrFloatView.getInstance().isShowing()) {
                    GrFloatView.getInstance().onDestroyFloatView();
                }

            }
        });
        GRSDK.getInstance().onLogout();

    }

    @Override
    protected void exit() {
        // When the exit dialog reports success, the IM plugin is stopped, the activity finished
        // and the process ended with System.exit(0).
        GrPlatform.sharedInstance().grExit(GRSDK.getInstance().getContext(),
                new GrExitDialog.GrExitListener() {

                    @Override
                    public void exitSuccess(int code) {
                        GaoreIM.getInstance().stop();
                        GRSDK.getInstance().getContext().finish();
                        System.exit(0);
                    }
                });
    }

    /**
     * Reports a purchase only for an order that has a pending record, has not been requested yet,
     * is marked successful, and is paid within limitTime seconds of the stored role time.
     */
    private void uploadPay(GRPayParams params) {
        long roleCreateTime = getLongKeyForValue(GRSDK.getInstance().getContext(), Constant.GAORE_ROLE_CREATETIME);
        long currentTime = System.currentTimeMillis()/1000;
        // Reads the entry that delayed() put under this order id. That is the only place that
        // creates entries, so an order with no entry has nothing to report.
        GrPayEnvent envent = envents.get(params.getOrderID());
        if (envent == null) return;
        Log.i("gaore", "tt1 id: " + params.getOrderID() + ", requset : " + envent.isRequset() + ", success : " + envent.isSuccess());
        // The requested flag is set before the success check, so a record that gets here while
        // still unsuccessful is not reported by later calls unless delayed replaces the record.
        if(!envent.isRequset()) {
            envent.setRequset(true);
            envents.put(params.getOrderID(), envent);
            Log.i("gaore", "tt2 requset : " + envents.get(params.getOrderID()).isRequset() + ", success : " + envents.get(params.getOrderID()).isSuccess());
            if(envent.isSuccess()) {
                // For example, with a stored time of 1000000 and a current time of 1050000, the
                // gap of 50000 fits a 1-day limit of 86400, so the purchase is reported. A missing
                // stored time reads as 0, which makes the gap the whole epoch time.
                if(currentTime - roleCreateTime <= limitTime) {
                    GameReportHelper.onEventPurchase(null, null, params.getOrderID(), 1, null, null, true, params.getPrice());
                    Log.i("gaore", "uploadPay-onEventPurchase");

                }
            }
        }
    }

    @SuppressLint("UseValueOf")
    @Override
    protected void submitExtraData(GRUserExtraData extraData) {
        // Kept for pay and reportAgent.
        this.extraData = extraData;

        int role_sex = 0;
        if(extraData.getGender().equals("男")) {
            role_sex = 1;
        } else if(extraData.getGender().equals("女")) {
            role_sex = 2;
        }
        // User id and username fall back to "nologin" while GRSDK has no token; the platform type
        // is the int stored under gaore_login_platformType.
        GrPlatform.sharedInstance().grUpData(GRSDK.getInstance().getContext(),
                extraData.getDataType(), ImageUtils.getIntKeyForValue(GRSDK.getInstance().getContext(), "gaore_login_platformType") + "",
                extraData.getServerID(), extraData.getServerName(),
                GRSDK.getInstance().getUToken() == null ? "nologin" : GRSDK.getInstance().getUToken().getUserID() + "",
                extraData.getRoleID(), extraData.getRoleName(),extraData.getRoleLevel(),
                extraData.getMoneyNum(), GRSDK.getInstance().getUToken() == null ? "nologin" : GRSDK.getInstance().getUToken().getUsername() + "",
                extraData.getProfession() + "", extraData.getRoleCreateTime()+"", extraData.getPower()+"", role_sex + "", extraData.getVip()+"", extraData.getMoney(),extraData.getOrderId()+"",extraData.getProfessionroleid(),extraData.getProfessionrolename());

        if (extraData.getDataType() == 6) {
            Log.i("gaore", "dataType = " + extraData.getDataType() + ", money = " + extraData.getMoney());
        }

        // getLongKeyForValue returns 0 for a missing key, so the first submission stores the
        // current time in seconds and later ones leave it alone; uploadPay measures its window
        // from this value.
        if (getLongKeyForValue(GRSDK.getInstance().getContext(), Constant.GAORE_ROLE_CREATETIME) == 0l) {
            long roleCreateTime = System.currentTimeMillis()/1000;
            setSharePreferences(GRSDK.getInstance().getContext(), Constant.GAORE_ROLE_CREATETIME, roleCreateTime);
        }

    }

    @Override
    protected void reportAgent(GRAgentReportData agentReportData) {
        Log.i("gaore", "toutiao reportAgent");

        // Only "reg" and "pay" send events; "login" and any other type do nothing. The pay amount
        // is the extraData money divided by 100, so extraData must already be set.
        if (agentReportData.getType().equals("reg")) { //注册
            Log.i("gaore", "toutiao reportAgent type : reg");
            GameReportHelper.onEventRegister("高热游戏" , true);
            Log.i("gaore", "toutiao reportAgent register");
        } else if (agentReportData.getType().equals("pay")) { //支付
            Log.i("gaore", "toutiao reportAgent type : pay");
            GameReportHelper.onEventPurchase(null, null, null, 1, null, null, true, extraData.getMoney()/100);
            Log.i("gaore", "toutiao reportAgent pay");
        } else if (agentReportData.getType().equals("login")) { //登录
        }
    }


    private void setSharePreferences(Context context, String key, long value) {
        SharedPreferences settings = context.getSharedPreferences(Constant.GAORESDK_XML, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        // apply writes to disk asynchronously; getLongKeyForValue sees the in-memory value at
        // once.
        editor.apply();
    }

    private long getLongKeyForValue(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(Constant.GAORESDK_XML, Context.MODE_PRIVATE);
        // 0 doubles as the value for a key that was never stored.
        return settings.getLong(key, 0);
    }

    @Override
    public void onGRRequestFinished(String flag, Object object) {
        // Responses whose flag is not a pending order id are ignored.
        if(envents.get(flag) != null) {
            String json = (String)object;
            // Only a body starting with "{" is parsed. optInt gives 0 for a missing field, so an
            // absent ret or state counts as not 1.
            if((json != null) && (json.startsWith("{"))) {
                try {
                    JSONObject obj = new JSONObject(json);
                    int ret = obj.optInt("ret");
                    int state = obj.optInt("state");
                    String msg = obj.optString("msg");
                    Log.i("gaore", "ret : " + ret);
                    // When ret is not 1, the record is left as it is.
                    if((ret == 1)) {
                        GrPayEnvent envent = envents.get(flag);
                        String orderid = envent.getParams().getOrderID();
                        Log.i("gaore", "state : " + state);
                        if(state == 1) { //充值成功
                            envent.setSuccess(true);
                            envents.put(orderid, envent);
                            Log.i("gaore", "tt " + orderid + " pay success : true");
                            uploadPay(envent.getParams());
                        } else {
                            // Any state other than 1 marks the order as requested, so uploadPay
                            // will not report it later.
                            envent.setSuccess(false);
                            envent.setRequset(true);
                            envents.put(orderid, envent);
                        }
                        Log.i("gaore", "state : " + state + ", " + envents.get(orderid).isRequset() + ", " + envents.get(orderid).isSuccess());

                        // Any non-empty msg from the server is shown as a toast, whatever the
                        // state.
                        if(msg != null && !msg.equals("")) {
                            ToastUtils.toastShow(GRSDK.getInstance().getContext(), msg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

}
