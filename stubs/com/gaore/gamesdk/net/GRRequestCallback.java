// Stand-in for the Gaore platform SDK's answer callback for server requests.
package com.gaore.gamesdk.net;

public interface GRRequestCallback {
    void onGRRequestFinished(String flag, Object object);
}
