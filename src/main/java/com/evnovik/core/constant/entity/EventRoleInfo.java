/*
 * The player's server and role, which every reported event carries: EventDeviceNode,
 * EventGameRole and EventGameError extend it. Unset fields are "", as the trace messages take no
 * null.
 */
package com.evnovik.core.constant.entity;

public class EventRoleInfo {

    private String serverId = "";
    private String serverName = "";
    private String roleId = "";
    private String roleName = "";
    private String roleLevel = "";
    private String rastarOpenid = "";

    public String getServerId() {
        return serverId;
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

    public String getRastarOpenid() {
        return rastarOpenid;
    }

    public void setRastarOpenid(String rastarOpenid) {
        this.rastarOpenid = rastarOpenid;
    }
}
