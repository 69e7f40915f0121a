// Stand-in for the Gaore SDK framework's activity callback adapter: every lifecycle call is empty.
package com.gaore.game.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public abstract class GRActivityCallbackAdapter {
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    public void onNewIntent(Intent newIntent) {}
    public void onResume() {}
    public void onPause() {}
    public void onDestroy() {}
    public void onConfigurationChanged(Configuration newConfig) {}
    public void onBackPressed() {}
    public void onCreate(Bundle savedInstanceState) {}
    public void onSaveInstanceState(Bundle outState) {}
    public void onStart() {}
    public void onStop() {}
    public void onRestart() {}
}
