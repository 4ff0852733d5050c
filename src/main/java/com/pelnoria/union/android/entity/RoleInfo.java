/*
 * Carries the player's role for sendRoleInfo, which keeps it and passes it to the channel; the
 * tests show roleLevel, clientId and clientName reaching the channel's role data as level, zone id
 * and server name.
 */
package com.pelnoria.union.android.entity;

/** The game's role, submitted to the channel and read back when paying. */
public class RoleInfo {
    private String roleId;
    private String roleName;
    private String roleLevel;
    /**
     * Also goes into each default-type pay request as the vip entry, beside clientName as the
     * server name, so a role should be sent before paying.
     */
    private String vipLevel;
    private String laborunion;
    private String clientId;
    private String clientName;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getLaborunion() {
        return laborunion;
    }

    public void setLaborunion(String laborunion) {
        this.laborunion = laborunion;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }
}
