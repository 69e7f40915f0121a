/*
 * Tests the channel plug-in through the GRSDK, GrPlatform, PayService and AppLog stubs, asserting
 * on what those stubs record. The host, platform and GaoreTouTiaoSDK are process-wide singletons,
 * so before each test setUp clears their lists and token, reruns the application proxy and then
 * builds SDKUser. The helpers play the other parties: login finishes a sign-in, and pay sets the
 * platform's canned answer before paying. answer lets the order-state wait and its pool task
 * finish so that the reply lands.
 */
package com.gr.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.gaore.game.sdk.GRAgentReportData;
import com.gaore.game.sdk.GRPayParams;
import com.gaore.game.sdk.GRSDK;
import com.gaore.game.sdk.GRSDKParams;
import com.gaore.game.sdk.GRUserExtraData;
import com.gaore.game.sdk.plugin.GaoreIM;
import com.gaore.gamesdk.GrPlatform;
import com.gaore.gamesdk.floatView.GrFloatView;
import com.gaore.gamesdk.net.model.RegInfo;
import com.gaore.gamesdk.net.service.PayService;
import com.gaore.gamesdk.service.GrWXAppRegister;
import com.gaore.gamesdk.utils.GaoReThreadManager;
import com.gaore.mobile.GrAPI;
import com.az.mobile.chdmx.toutiao.wxapi.WXEntryActivity;
import com.az.mobile.chdmx.toutiao.wxapi.WXPayEntryActivity;
import com.gr.sdk.control.GaoreTouTiaoSDK;
import com.gr.sdk.control.GaoreToutiaoActivityListener;

import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {
	private Application app;
	private Activity activity;
	private GRSDK host = GRSDK.getInstance();
	private GrPlatform platform = GrPlatform.sharedInstance();
	private GaoreTouTiaoSDK sdk = GaoreTouTiaoSDK.getInstance();
	private SDKUser user;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		host.setApplication(app);
		host.setContext(activity);
		host.setSDKParams(new GRSDKParams().put("SCREEN_ORIENTATION", 6).put("GAORE_CHANNELID", 7)
				.put("GAORE_UP_LIMIT_TIME", 1));
		host.callbacks.clear();
		host.results.clear();
		// Also counts one logout, so tests compare logouts against a saved count, never against
		// zero.
		host.onLogout();
		platform.lifecycle.clear();
		GameReportHelper.events.clear();
		new GaoreTouTiaoApplication().onProxyCreate();
		// Lets what the proxy posted, such as the OAID delivery, run before the plug-in is built.
		idle();
		user = new SDKUser(activity);
	}

	@Test
	public void applicationProxyStartsAppLogAndKeepsOaid() {
		GaoreTouTiaoApplication proxy = new GaoreTouTiaoApplication();
		proxy.onProxyAttachBaseContext(app.getBaseContext());
		assertEquals(app, platform.app);
		assertEquals(app.getBaseContext(), platform.base);
		proxy.onProxyCreate();
		assertEquals("100001", AppLog.config.aid);
		assertEquals("gaore", AppLog.config.channel);
		idle();
		// The OAID is posted to the main looper, so its log line exists only after idle.
		assertTrue(ShadowLog.getLogsForTag("gaore").stream().anyMatch(l -> l.msg.startsWith("s init oaid : ")));
	}

	@Test
	public void initReadsParamsAndReportsSuccess() {
		assertEquals(Arrays.asList(1), host.results);
		assertEquals(BaseSDK.SDKState.StateInited, sdk.state);
		assertEquals(6, platform.orientation);
		assertEquals("1 " + AppLog.getDid(), GrAPI.getInstance().behavior);
		assertEquals(1, host.callbacks.size());
	}

	@Test
	public void loginSendsJsonAndTokenHidesDialog() throws Exception {
		// The JSON carries GAORE_CHANNELID 7 from setUp as platflag and the AppLog device id,
		// beside openid and sessionid.
		login(1);
		JSONObject json = new JSONObject(host.loginResult);
		assertEquals("player", json.getString("openid"));
		assertEquals("sid", json.getString("sessionid"));
		assertEquals("7", json.getString("platflag"));
		assertEquals(AppLog.getDid(), json.getString("toutiao_device_id"));
		assertEquals("player", host.getUToken().getUsername());
		assertTrue(GrAPI.getInstance().checkVerified);
		// After the token comes back, the login dialog is closed and the state is StateLogined.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(BaseSDK.SDKState.StateLogined, sdk.state);

		platform.registerListener.callback(0, new RegInfo("newbie", "pw"));
		// A registration gives a register event made of a fixed label and the account name, and it
		// passes the name to GaoreIM.
		assertEquals(Arrays.asList("register 高热游戏-newbie true"), GameReportHelper.events);
		assertEquals("newbie", GaoreIM.getInstance().registered);

		int logouts = host.logouts;
		// A logout that the platform finishes reaches GRSDK.onLogout exactly once.
		platform.loginListener.finishLogoutProcess(0);
		assertEquals(logouts + 1, host.logouts);
	}

	@Test
	public void loginFailuresReportTheirCodes() {
		login(2);
		// With checkVerified 2 GrAPI's flag stays false, while 1 sets it in the login test.
		assertFalse(GrAPI.getInstance().checkVerified);
		// -1 and -5 leave StateLogined, and only -100 drops back to StateInited. After init's 1
		// the three failures add 7, 5 and 5, and two toasts are shown in all.
		platform.loginListener.finishLoginProcess(-1);
		platform.loginListener.finishLoginProcess(-5);
		assertEquals(BaseSDK.SDKState.StateLogined, sdk.state);
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		platform.loginListener.finishLoginProcess(-100);
		assertEquals(BaseSDK.SDKState.StateInited, sdk.state);
		assertEquals(Arrays.asList(1, 7, 5, 5), host.results);
		assertEquals(2, ShadowToast.shownToastCount());

		// The version tag is read at each failure: once GAORE_VERSION_TAG is 0 in the manifest
		// meta-data, another -5 shows no new toast.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
				.putInt("GAORE_VERSION_TAG", 0);
		platform.loginListener.finishLoginProcess(-5);
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void roleDataMapsSexAndUserAndStoresTimeOnce() {
		user.submitExtraData(role("男"));
		// Entries 13, 4 and 9 of upData hold the gender code, user id and user name; with no token
		// both user entries are nologin.
		assertEquals(Arrays.asList("1", "nologin", "nologin"), upData(13, 4, 9));
		long stored = prefs().getLong(Constant.GAORE_ROLE_CREATETIME, 0);
		// Stored in seconds on the first submit; 5 s of slack covers the time between submit and
		// check.
		assertEquals(System.currentTimeMillis() / 1000, stored, 5);

		login(1);
		// Writing 42 over the stored time shows that later submits keep it rather than write a new
		// one.
		prefs().edit().putLong(Constant.GAORE_ROLE_CREATETIME, 42).apply();
		user.submitExtraData(role("女"));
		assertEquals(Arrays.asList("2", host.getUToken().getUserID() + "", "player"), upData(13, 4, 9));
		assertEquals(42, prefs().getLong(Constant.GAORE_ROLE_CREATETIME, 0));
		user.submitExtraData(role("?"));
		assertEquals("0", platform.upData.get(13));
	}

	@Test
	public void agentReportsRegisterAndPurchase() {
		user.submitExtraData(role("男"));
		for (String type : new String[] { "reg", "pay", "login" }) {
			GRAgentReportData report = new GRAgentReportData();
			report.setType(type);
			user.reportAgent(report);
		}
		// reg gives a register event with the label alone; pay gives a purchase with no order id,
		// count 1 and amount 6; login gives nothing.
		assertEquals(Arrays.asList("register 高热游戏 true", "purchase null 1 true 6"), GameReportHelper.events);
	}

	@Test
	public void payHandsOrderToPlatformAndReportsAnswer() {
		user.submitExtraData(role("女"));
		// The four answers add codes 11, 11 and 10 in all and report no purchase; -270 is the
		// answer that later tests follow with an order-state check.
		pay("o1", -150);
		// A price of 6 arrives as 600, and the role's 女 goes in as payRoleSex 2, so pay uses the
		// last submitted role.
		assertEquals(600, platform.payPrice);
		assertEquals(9000, platform.payInfo.type);
		assertEquals(2, platform.payInfo.elements.get("payRoleSex"));
		pay("o2", -152);
		pay("o3", 0);
		pay("o4", -270);
		assertEquals(Arrays.asList(1, 11, 11, 10), host.results);
		assertTrue(GameReportHelper.events.isEmpty());
	}

	@Test
	public void paidOrderIsReportedOnceWithinLimit() throws Exception {
		user.submitExtraData(role("男"));
		PayService.paid.add("paid1");
		// After answer -270 the plug-in waits, then asks PayService on the pool for the order's
		// state; paid1 is marked paid, so a purchase is reported.
		pay("paid1", -270);
		answer();
		assertTrue(PayService.asked.contains("paid1 1001"));
		// Paying paid1 again and a direct paid reply for it add no second event, so an order is
		// reported once.
		pay("paid1", 0);
		sdk.onGRRequestFinished("paid1", "{\"ret\":1,\"state\":1}");
		assertEquals(Arrays.asList("purchase paid1 1 true 6"), GameReportHelper.events);

		// With GAORE_UP_LIMIT_TIME 1 from setUp, a paid order whose role was made 25 hours ago is
		// not reported, while one made 23 hours ago is.
		long now = System.currentTimeMillis() / 1000;
		prefs().edit().putLong(Constant.GAORE_ROLE_CREATETIME, now - 25 * 3600).apply();
		PayService.paid.add("late");
		pay("late", -270);
		answer();
		prefs().edit().putLong(Constant.GAORE_ROLE_CREATETIME, now - 23 * 3600).apply();
		PayService.paid.add("early");
		pay("early", -270);
		answer();
		assertEquals(Arrays.asList("purchase paid1 1 true 6", "purchase early 1 true 6"), GameReportHelper.events);
	}

	@Test
	public void orderStateAnswersThatChangeNothingOrBlock() throws Exception {
		user.submitExtraData(role("男"));
		// An order that PayService does not list as paid ends in a toast of its id and no event; a
		// later paid reply for it still adds none.
		pay("unpaid", -270);
		answer();
		assertEquals("unpaid", ShadowToast.getTextOfLatestToast());
		sdk.onGRRequestFinished("unpaid", "{\"ret\":1,\"state\":1}");

		pay("kept", -270);
		// A reply for another order, text that is not JSON and ret 0 all change nothing. ret 1
		// with state 1 reports the purchase and, after idle, shows its msg as a toast.
		sdk.onGRRequestFinished("other", "{\"ret\":1,\"state\":1}");
		sdk.onGRRequestFinished("kept", "not json");
		sdk.onGRRequestFinished("kept", "{\"ret\":0,\"state\":1}");
		sdk.onGRRequestFinished("kept", "{\"ret\":1,\"state\":1,\"msg\":\"ok\"}");
		idle();
		assertEquals("ok", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("purchase kept 1 true 6"), GameReportHelper.events);
	}

	@Test
	public void supportedMethods() {
		// SDKUser refuses pay, which SDKPay serves; SDKPay says yes to any method name.
		assertTrue(user.isSupportMethod("reportAgent"));
		assertFalse(user.isSupportMethod("pay"));
		assertTrue(new SDKPay(activity).isSupportMethod("anything"));
	}

	@Test
	public void logoutDestroysFloatView() {
		login(1);
		int logouts = host.logouts;
		user.logout();
		// The float view is closed by posted work, so idle runs before the checks.
		idle();
		assertFalse(GrFloatView.getInstance().isShowing());
		assertEquals(logouts + 1, host.logouts);
	}

	@Test
	public void exitConfirmStopsImAndFinishes() {
		user.exit();
		SecurityManager before = System.getSecurityManager();
		// Confirming calls System.exit; this manager turns that into a SecurityException and
		// allows every other permission, and finally puts the old manager back.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			platform.exitListener.exitSuccess(0);
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(before);
		}
		// Confirming stops GaoreIM and finishes the activity before it exits.
		assertTrue(GaoreIM.getInstance().stopped);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lifecycleReachesPlatformAndAppLog() {
		// setUp already left one callback, so two are registered now. The result reaches the
		// platform twice, once per callback, while resume and pause reach it once.
		host.setActivityCallback(new GaoreToutiaoActivityListener());
		int resumes = AppLog.resumes, pauses = AppLog.pauses;
		host.onResume();
		host.onPause();
		host.onActivityResult(3, 4, null);
		assertEquals(Arrays.asList("resume", "pause", "result 3 4", "result 3 4"), platform.lifecycle);
		assertEquals(resumes + 1, AppLog.resumes);
		assertEquals(pauses + 1, AppLog.pauses);
	}

	@Test
	public void weChatEntriesStartFromManifest() throws Exception {
		for (Class<? extends Activity> entry : Arrays.asList(WXEntryActivity.class, WXPayEntryActivity.class)) {
			// Each entry must be exported in the manifest, and it finishes as soon as it starts.
			assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, entry), 0).exported);
			assertTrue(Robolectric.buildActivity(entry).setup().get().isFinishing());
		}
	}

	@Test
	public void weChatRefreshReachesAppRegister() {
		app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
		idle();
		assertEquals("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP", GrWXAppRegister.received.getAction());
	}

	private void login(int checkVerified) {
		user.login();
		platform.completeLogin("player", "sid", checkVerified);
	}

	private GRUserExtraData role(String gender) {
		GRUserExtraData role = new GRUserExtraData();
		role.setRoleID("r1");
		role.setGender(gender);
		role.setMoney(600);
		return role;
	}

	/**
	 * The answer is set first so the platform stub replies with it to this pay.
	 */
	private void pay(String orderId, int answer) {
		GRPayParams order = new GRPayParams();
		order.setOrderID(orderId);
		order.setPrice(6);
		platform.payAnswer = answer;
		new SDKPay(activity).pay(order);
	}

	/** Lets the 30 s wait pass, waits for the order-state answer on the pool, then shows its toast. */
	private void answer() throws Exception {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		GaoReThreadManager.THREAD_POOL_EXECUTOR.submit(() -> {}).get();
		idle();
	}

	/**
	 * Picks the given entries from the last role data the platform received.
	 */
	private java.util.List<Object> upData(int... indexes) {
		java.util.List<Object> values = new java.util.ArrayList<>();
		for (int i : indexes) values.add(platform.upData.get(i));
		return values;
	}

	private android.content.SharedPreferences prefs() {
		return app.getSharedPreferences("gaoresdk.xml", 0);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
