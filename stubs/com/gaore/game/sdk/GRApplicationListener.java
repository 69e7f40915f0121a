// Stand-in for the Gaore SDK framework's application proxy interface.
package com.gaore.game.sdk;

import android.content.Context;
import android.content.res.Configuration;

public interface GRApplicationListener {
    void onProxyAttachBaseContext(Context base);

    void onProxyConfigurationChanged(Configuration newConfig);

    void onProxyCreate();
}
