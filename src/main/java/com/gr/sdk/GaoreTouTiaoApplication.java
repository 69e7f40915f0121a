/*
 * Receives the application lifecycle callbacks delivered through GRApplicationListener. When the
 * base context attaches, it passes the SDK's application and the base context to GrPlatform, then
 * uses reflection to set the ActivityThread flag that records the hidden-API warning as already
 * shown. On create, it starts AppLog with an app id read from metadata. It then keeps the OAID
 * that AppLog later reports through a callback.
 */
package com.gr.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;
import com.gaore.game.sdk.GRApplicationListener;
import com.gaore.game.sdk.GRSDK;
import com.gaore.gamesdk.GrPlatform;
import com.gaore.gamesdk.statistics.util.Util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class GaoreTouTiaoApplication implements GRApplicationListener {
	/**
	 * Null until AppLog calls onOaidLoaded, then replaced on each later call.
	 */
	private IOaidObserver.Oaid oaid;

	@Override
	public void onProxyAttachBaseContext(Context base) {
		
		Log.i("gaore", "Gr--onProxyAttachBaseContext");
		GrPlatform.sharedInstance().grOnAppAttachBaseContext(GRSDK.getInstance().getApplication(), base);
		// Runs after the platform attach call, so a reflection failure here cannot stop GrPlatform
		// from receiving the context.
		closeAndroidPDialog();
		
	}

	@Override
	public void onProxyConfigurationChanged(Configuration newConfig) {
		Log.i("gaore", "Gr--onProxyConfigurationChanged");
	}

	@Override
	public void onProxyCreate() {
		// Appending to an empty StringBuilder yields the value's decimal text, e.g. 123456 becomes
		// "123456", which InitConfig takes as the id.
		String AID = new StringBuilder().append(Util.getIntFromMateData(GRSDK.getInstance().getApplication(), Constant.TOUTIAO_AID)).toString();
		InitConfig config = new InitConfig(AID, "gaore");
		config.setUriConfig(0);
		config.setEnablePlay(true);
		config.setAutoStart(true);
		// The config is fully set before init, and the OAID observer is registered only after
		// init.
		AppLog.init(GRSDK.getInstance().getApplication(), config);
		AppLog.setOaidObserver(new IOaidObserver() {
			@Override
			public void onOaidLoaded(IOaidObserver.Oaid ids) {
				oaid = ids;
				Log.i("gaore", "s init oaid : " + ids.id);
			}
		});
	}
	
	// Suppresses the hidden-API warning dialog shown on Android P via reflection
	private void closeAndroidPDialog(){
        try {
            // Failures in this block are only printed, so the ActivityThread block below still
            // runs.
            Class clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = clazz.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            // Passing null works because currentActivityThread is static; the returned instance is
            // the one whose field gets set.
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Writing true makes the flag read as if the warning had already been displayed.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
		
	}
}
