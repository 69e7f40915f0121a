// Stand-in for the Gaore platform SDK's activity callback interface.
package com.gaore.gamesdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface GaoReActivityCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onNewIntent(Intent newIntent);
    void onResume();
    void onPause();
    void onDestroy();
    void onConfigurationChanged(Configuration newConfig);
    void onBackPressed();
    void onCreate(Bundle savedInstanceState);
    void onSaveInstanceState(Bundle outState);
    void onStart();
    void onStop();
    void onRestart();
}
