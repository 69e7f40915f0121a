// Stand-in for the Gaore platform SDK's WeChat entry screen: it logs what WeChat sent and finishes.
package com.gaore.gamesdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class GrWXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("GrWXEntryActivity", getClass().getSimpleName() + " " + getIntent());
        finish();
    }
}
