// Stand-in for the Gaore platform SDK's exit prompt; only its listener is used.
package com.gaore.gamesdk.dialog.common;

public class GrExitDialog {
    public interface GrExitListener {
        void exitSuccess(int code);
    }
}
