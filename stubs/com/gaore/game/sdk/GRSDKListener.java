// Stand-in for the Gaore SDK framework's listener that a channel registers on GRSDK.
package com.gaore.game.sdk;

public interface GRSDKListener {
    void onAuthResult(UToken token);
}
