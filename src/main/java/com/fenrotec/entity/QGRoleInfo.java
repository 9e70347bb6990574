/*
 * Holds the game role's details for QGManager.setGameRoleInfo, which keeps the object. Only
 * roleName and serverName have getters, read for that method's log line and for testApi's toast.
 */
package com.fenrotec.entity;

public class QGRoleInfo {

    /**
     * Levels and balance are strings too, stored as given with no parsing or checks.
     */
    private String roleId, roleName, roleLevel, vipLevel, balance, partyName, serverId, serverName;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
