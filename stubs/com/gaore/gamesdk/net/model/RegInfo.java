// Stand-in for the Gaore platform SDK's new account: user name and password.
package com.gaore.gamesdk.net.model;

public class RegInfo {
    private final String u;
    private final String p;

    public RegInfo(String u, String p) {
        this.u = u;
        this.p = p;
    }

    public String getU() {
        return u;
    }

    public String getP() {
        return p;
    }
}
