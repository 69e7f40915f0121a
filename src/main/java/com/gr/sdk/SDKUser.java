/*
 * Adapts the user interface onto the GaoreTouTiaoSDK singleton. Building an instance initializes
 * that SDK with GRSDK's params, and each of the five listed methods forwards its call unchanged.
 */
package com.gr.sdk;

import android.app.Activity;

import com.gaore.game.sdk.GRAgentReportData;
import com.gaore.game.sdk.GRSDK;
import com.gaore.game.sdk.GRUserAdapter;
import com.gaore.game.sdk.GRUserExtraData;
import com.gaore.game.sdk.utils.GRArrays;
import com.gr.sdk.control.GaoreTouTiaoSDK;

public class SDKUser extends GRUserAdapter {
	/**
	 * isSupportMethod checks against these names, so a method overridden but left out of this list
	 * would be reported unsupported.
	 */
	private String[] supportedMethods = { "login", "logout", "exit", "submitExtraData", "reportAgent" };

	public SDKUser(Activity paramActivity) {
		// Initialization happens once per SDKUser built, and the Activity argument is not used.
		GaoreTouTiaoSDK.getInstance().initSDK(GRSDK.getInstance().getSDKParams());
	}
	
	public void login() {
		GaoreTouTiaoSDK.getInstance().loginSDK();
	}

	public void logout() {
		GaoreTouTiaoSDK.getInstance().logoutSDK();
	}
	
	public void exit() {
		GaoreTouTiaoSDK.getInstance().exitSDK();
	}

	public void submitExtraData(GRUserExtraData userExtraData) {
		GaoreTouTiaoSDK.getInstance().submitExtraDataSDK(userExtraData);
	}

	public void reportAgent(GRAgentReportData agentReportData) {
		GaoreTouTiaoSDK.getInstance().reportAgentSDK(agentReportData);
	}
	
	public boolean isSupportMethod(String methodName) {
		return GRArrays.contain(supportedMethods, methodName);
	}

}
