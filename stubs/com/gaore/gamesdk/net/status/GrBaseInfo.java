// Stand-in for the Gaore platform SDK's session info of the signed-in player.
package com.gaore.gamesdk.net.status;

public class GrBaseInfo {
    public static Session gSessionObj;

    public static class Session {
        private final String uname;
        private final String sessionid;
        private final int check_verified;

        public Session(String uname, String sessionid, int check_verified) {
            this.uname = uname;
            this.sessionid = sessionid;
            this.check_verified = check_verified;
        }

        public String getUname() {
            return uname;
        }

        public String getSessionid() {
            return sessionid;
        }

        public int getCheck_verified() {
            return check_verified;
        }
    }
}
