/*
 * Forwards every pay request to the GaoreTouTiaoSDK singleton and answers true for any method
 * name; the constructor ignores its Activity.
 */
package com.gr.sdk;

import android.app.Activity;
import android.util.Log;

import com.gaore.game.sdk.GRPay;
import com.gaore.game.sdk.GRPayParams;
import com.gr.sdk.control.GaoreTouTiaoSDK;

public class SDKPay implements GRPay {

	public SDKPay(Activity app) {}

	public boolean isSupportMethod(String paramString) {
		return true;
	}

	public void pay(GRPayParams params) {
		Log.i("gaore", "tool pay");
		GaoreTouTiaoSDK.getInstance().paySDK(params);
	}
}
