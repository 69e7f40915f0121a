/*
 * Runs every plug-in entry point once under Robolectric with no assertions, logging what each step
 * left in the stubs. The host GRSDK gets its application, activity and params first, and then the
 * application proxy runs. After that, SDKUser and SDKPay are built and driven through login, role
 * data, agent reports, pay, lifecycle, the WeChat entries, logout and exit. idle() after steps
 * that post to the main looper lets that work run before the next log line.
 */
package com.gr.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.gaore.game.sdk.GRAgentReportData;
import com.gaore.game.sdk.GRPayParams;
import com.gaore.game.sdk.GRSDK;
import com.gaore.game.sdk.GRSDKParams;
import com.gaore.game.sdk.GRUserExtraData;
import com.gaore.gamesdk.GrPlatform;
import com.gaore.gamesdk.net.model.RegInfo;
import com.gr.sdk.control.GaoreToutiaoActivityListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the Gaore SDK framework that loads this plug-in and runs each of its calls once.
 * Run it with: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

	@Test
	public void run() throws Exception {
		// Routes Log output, both the stubs' lines and the say lines, to standard out so the run
		// prints them.
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		GRSDK host = GRSDK.getInstance();
		host.setApplication(app);
		host.setContext(activity);
		// Any key not put here reads as 0 from the stub GRSDKParams.
		host.setSDKParams(new GRSDKParams().put("SCREEN_ORIENTATION", 1).put("GAORE_CHANNELID", 7)
				.put("GAORE_UP_LIMIT_TIME", 1.5f));

		GaoreTouTiaoApplication proxy = new GaoreTouTiaoApplication();
		say("attach: the hidden-API dialog flag exists only on Android 9, so on SDK 35 its step prints a caught NoSuchFieldException");
		proxy.onProxyAttachBaseContext(app.getBaseContext());
		proxy.onProxyCreate();
		proxy.onProxyConfigurationChanged(app.getResources().getConfiguration());
		idle();

		host.setActivityCallback(new GaoreToutiaoActivityListener());
		SDKUser user = new SDKUser(activity);
		SDKPay pay = new SDKPay(activity);
		say("supports logout " + user.isSupportMethod("logout") + ", pay " + user.isSupportMethod("pay")
				+ "; SDKPay supports pay " + pay.isSupportMethod("pay"));

		user.login();
		// Plays the player finishing sign-in; the token read next was built by GRSDK.onLoginResult
		// from this openid.
		GrPlatform.sharedInstance().completeLogin("player1", "session-42", 1);
		say("token " + host.getUToken().getUserID() + " " + host.getUToken().getUsername() + "; login dialog showing: "
				+ ShadowDialog.getLatestDialog().isShowing());
		GrPlatform.sharedInstance().registerListener.callback(0, new RegInfo("player2", "secret"));

		GRUserExtraData role = new GRUserExtraData();
		role.setDataType(3);
		role.setServerID("s1");
		role.setServerName("Server 1");
		role.setRoleID("r1");
		role.setRoleName("Hero");
		role.setRoleLevel("10");
		// PluginTest shows 男 becoming gender code 1, 女 code 2 and anything else 0 in the
		// platform's role data.
		role.setGender("女");
		role.setMoney(600);
		user.submitExtraData(role);
		say("role time stored: " + app.getSharedPreferences("gaoresdk.xml", 0).getLong("GAORE_ROLE_CREATETIME", 0));

		// Only reg and pay give report events; login gives none.
		for (String type : new String[] { "reg", "pay", "login" }) {
			GRAgentReportData report = new GRAgentReportData();
			report.setType(type);
			user.reportAgent(report);
		}

		GRPayParams order = new GRPayParams();
		order.setOrderID("order-1");
		order.setPrice(6);
		order.setProductName("60 gems");
		order.setServerId("s1");
		order.setRoleName("Hero");
		// PluginTest shows a price of 6 reaching the platform as 600.
		pay.pay(order);
		say("pay handed price " + GrPlatform.sharedInstance().payPrice + "; results " + host.results);

		// Each host call goes to every registered callback, including the listener added above.
		host.onResume();
		host.onPause();
		host.onActivityResult(1, Activity.RESULT_OK, null);
		say("GrPlatform lifecycle " + GrPlatform.sharedInstance().lifecycle + "; AppLog resumes " + AppLog.resumes
				+ ", pauses " + AppLog.pauses);

		// Each class is looked up in the manifest under the app package, started, and checked for
		// finishing at once.
		for (String name : new String[] { ".wxapi.WXEntryActivity", ".wxapi.WXPayEntryActivity" }) {
			String cls = app.getPackageManager().getActivityInfo(new ComponentName(app.getPackageName(),
					app.getPackageName() + name), 0).name;
			Activity entry = Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class)).setup().get();
			say(cls + " finished: " + entry.isFinishing());
		}
		app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
		idle();

		user.logout();
		idle();
		// exit only opens the prompt; confirming it calls System.exit, which PluginTest traps with
		// a SecurityManager.
		user.exit();
		say("exit prompt open; confirming it would end the process. Results " + host.results);
	}

	/**
	 * Runs the tasks already due on the paused main looper; delayed ones stay queued.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void say(String line) {
		Log.i("GameExample", line);
	}
}
