// Stand-in for the Gaore platform SDK's listeners for login, register and pay.
package com.gaore.gamesdk;

import com.gaore.gamesdk.net.model.RegInfo;

public interface GaoReCallBackListener {
    interface OnLoginProcessListener {
        void finishLoginProcess(int resultCode);

        void finishLogoutProcess(int resultCode);
    }

    interface OnRegisterCallbackListener {
        void callback(int code, RegInfo info);
    }

    interface OnPayProcessListener {
        void finishPayProcess(int resultCode);
    }
}
