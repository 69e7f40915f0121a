// Stand-in for the Gaore platform SDK's floating account button: it only keeps whether it shows.
package com.gaore.gamesdk.floatView;

import android.util.Log;

public class GrFloatView {
    private static final GrFloatView instance = new GrFloatView();
    private boolean showing;

    public static GrFloatView getInstance() {
        return instance;
    }

    public void show() {
        showing = true;
    }

    public boolean isShowing() {
        return showing;
    }

    public void onDestroyFloatView() {
        Log.i("GrFloatView", "destroyed");
        showing = false;
    }
}
