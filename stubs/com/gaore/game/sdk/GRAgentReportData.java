// Stand-in for the Gaore SDK framework's agent report: its type ("reg", "pay", "login").
package com.gaore.game.sdk;

public class GRAgentReportData {
    private String type;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
