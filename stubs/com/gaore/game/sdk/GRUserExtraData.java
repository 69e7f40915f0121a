// Stand-in for the Gaore SDK framework's role data from the game.
package com.gaore.game.sdk;

public class GRUserExtraData {
    private int dataType;
    private String serverID;
    private String serverName;
    private String roleID;
    private String roleName;
    private String roleLevel;
    private String moneyNum;
    private String gender;
    private long roleCreateTime;
    private long power;
    private String profession;
    private String professionid;
    private String vip;
    private int money;
    private String orderId;
    private String professionroleid;
    private String professionrolename;

    public int getDataType() { return dataType; }
    public void setDataType(int dataType) { this.dataType = dataType; }
    public String getServerID() { return serverID; }
    public void setServerID(String serverID) { this.serverID = serverID; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public String getRoleID() { return roleID; }
    public void setRoleID(String roleID) { this.roleID = roleID; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getRoleLevel() { return roleLevel; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public String getMoneyNum() { return moneyNum; }
    public void setMoneyNum(String moneyNum) { this.moneyNum = moneyNum; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public long getRoleCreateTime() { return roleCreateTime; }
    public void setRoleCreateTime(long roleCreateTime) { this.roleCreateTime = roleCreateTime; }
    public long getPower() { return power; }
    public void setPower(long power) { this.power = power; }
    public String getProfession() { return profession; }
    public void setProfession(String profession) { this.profession = profession; }
    public String getProfessionid() { return professionid; }
    public void setProfessionid(String professionid) { this.professionid = professionid; }
    public String getVip() { return vip; }
    public void setVip(String vip) { this.vip = vip; }
    public int getMoney() { return money; }
    public void setMoney(int money) { this.money = money; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getProfessionroleid() { return professionroleid; }
    public void setProfessionroleid(String professionroleid) { this.professionroleid = professionroleid; }
    public String getProfessionrolename() { return professionrolename; }
    public void setProfessionrolename(String professionrolename) { this.professionrolename = professionrolename; }
}
