// Stand-in for the Gaore SDK framework's pay plug-in interface.
package com.gaore.game.sdk;

public interface GRPay {
    boolean isSupportMethod(String methodName);

    void pay(GRPayParams params);
}
