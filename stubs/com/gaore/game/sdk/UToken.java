// Stand-in for the Gaore SDK framework's token for a verified login.
package com.gaore.game.sdk;

public class UToken {
    private final int userID;
    private final String username;

    public UToken(int userID, String username) {
        this.userID = userID;
        this.username = username;
    }

    public int getUserID() {
        return userID;
    }

    public String getUsername() {
        return username;
    }
}
