/*
 * Turns each public *SDK call into one abstract step that a subclass supplies. initSDK alone does
 * more: it registers a GRSDK listener that turns an auth token into getTokenSuccess, then runs
 * getParams and init in that order. state is left for subclasses to move on, and the dialog
 * helpers keep at most one dialog open.
 */
package com.gr.sdk;

import android.app.Activity;
import android.app.ProgressDialog;

import com.gaore.game.sdk.GRAgentReportData;
import com.gaore.game.sdk.GRPayParams;
import com.gaore.game.sdk.GRSDK;
import com.gaore.game.sdk.GRSDKListener;
import com.gaore.game.sdk.GRSDKParams;
import com.gaore.game.sdk.GRUserExtraData;
import com.gaore.game.sdk.UToken;

/**
 * Base of a channel SDK: the public *SDK entry points hand on to the channel's own steps.
 */
public abstract class BaseSDK {

	public enum SDKState {
		StateDefault, StateInited, StateLogined
	}

	/**
	 * Starts at StateDefault; this class never changes it, so moving it on is left to subclasses.
	 */
	protected SDKState state = SDKState.StateDefault;
	private ProgressDialog progressDialog;

	public void initSDK(GRSDKParams params) {
		// The token that GRSDK gets for a login comes back here.
		GRSDK.getInstance().setSDKListener(new GRSDKListener() {
			@Override
			public void onAuthResult(UToken token) {
				// The token is not handed on; getTokenSuccess takes no arguments.
				getTokenSuccess();
			}
		});
		// getParams runs first, so whatever it stores is already there when init runs.
		getParams(params);
		init();
	}

	public void loginSDK() {
		login();
	}

	public void logoutSDK() {
		logout();
	}

	public void exitSDK() {
		exit();
	}

	public void paySDK(GRPayParams params) {
		pay(params);
	}

	public void submitExtraDataSDK(GRUserExtraData extraData) {
		submitExtraData(extraData);
	}

	public void reportAgentSDK(GRAgentReportData agentReportData) {
		reportAgent(agentReportData);
	}

	protected void showProgressDialog(Activity activity, String message) {
		// Any earlier dialog is closed first, so repeated calls replace dialogs rather than stack
		// them. With setCancelable(false) the back key cannot close it; only hideProgressDialog
		// does.
		hideProgressDialog(activity);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(message);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	protected void hideProgressDialog(Activity activity) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Cleared even when nothing was showing, so hiding before any show, or hiding twice, does
		// nothing more.
		progressDialog = null;
	}

	protected abstract void getParams(GRSDKParams params);

	protected abstract void init();

	protected abstract void getTokenSuccess();

	protected abstract void login();

	protected abstract void logout();

	protected abstract void exit();

	protected abstract void pay(GRPayParams params);

	protected abstract void submitExtraData(GRUserExtraData extraData);

	protected abstract void reportAgent(GRAgentReportData agentReportData);
}
