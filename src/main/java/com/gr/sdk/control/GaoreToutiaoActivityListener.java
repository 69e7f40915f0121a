/*
 * Lifecycle adapter that hands activity results, resume and pause to GrPlatform and leaves every
 * other callback empty.
 */
package com.gr.sdk.control;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.gaore.game.sdk.GRActivityCallbackAdapter;
import com.gaore.gamesdk.GrPlatform;

/**
 * Unlike the adapter installed in GaoreTouTiaoSDK.init, which sends resume and pause to AppLog,
 * this one sends them to GrPlatform.
 */
public class GaoreToutiaoActivityListener extends GRActivityCallbackAdapter{
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes every request code through without filtering.
		GrPlatform.sharedInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Intent newIntent) {
		
	}

	@Override
	public void onResume() {
        GrPlatform.sharedInstance().onResume();
	}

	@Override
	public void onPause() {
        GrPlatform.sharedInstance().onPause();
	}

	@Override
	public void onDestroy() {
		
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	
	}

	@Override
	public void onBackPressed() {
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		
	}
	@Override
	public void onStart() {
		
	}

	@Override
	public void onStop() {
		
	}
	@Override
	public void onRestart() {
		
	}
}
