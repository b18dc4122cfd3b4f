/*
 * Role and role-task data handed to ChuKaiTrackHelper. Every setter returns this, so callers chain
 * them; TrackManager reads the values back into the Role and RoleTask messages.
 */
package com.ck.module.trackcore.bean;

/**
 * Plain mutable holder with no checks or locking. Each setter stores its argument as given, null
 * or "" included, and returns the same instance, so new
 * RoleParams().setRoleId("1").setRoleName("a") ends as one object holding both values. A reused
 * instance keeps whatever earlier chains set until a setter overwrites it.
 */
public class RoleParams {
    /**
     * A role field that no setter has touched stays null, so readers must cope with null as well
     * as "".
     */
    private String roleId;
    private String roleName;
    /**
     * Level is kept as a String, not a number, so any text the caller passes is carried through
     * without parsing; vip is handled the same way.
     */
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String realServerId;
    private String realServerName;
    private String partyName;
    private String vip;
    /**
     * Numeric fields stay 0 when never set. createTime keeps whatever long the caller passes, with
     * no unit conversion here.
     */
    private long createTime;
    private long levelUpTime;
    /**
     * Task fields are set apart from the role fields, so a chain that sets only task values leaves
     * the role fields null.
     */
    private String taskParentId;
    private String taskId;
    private String taskName;
    private int taskType;
    /**
     * Stored as the int it is given, negative values included.
     */
    private int coastTime;

    public String getRoleId() {
        return roleId;
    }

    public RoleParams setRoleId(String roleId) {
        this.roleId = roleId;
        return this;
    }

    public String getRoleName() {
        return roleName;
    }

    public RoleParams setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public RoleParams setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
        return this;
    }

    public String getServerId() {
        return serverId;
    }

    public RoleParams setServerId(String serverId) {
        this.serverId = serverId;
        return this;
    }

    public String getServerName() {
        return serverName;
    }

    public RoleParams setServerName(String serverName) {
        this.serverName = serverName;
        return this;
    }

    public String getRealServerId() {
        return realServerId;
    }

    public RoleParams setRealServerId(String realServerId) {
        this.realServerId = realServerId;
        return this;
    }

    public String getRealServerName() {
        return realServerName;
    }

    public RoleParams setRealServerName(String realServerName) {
        this.realServerName = realServerName;
        return this;
    }

    public String getPartyName() {
        return partyName;
    }

    public RoleParams setPartyName(String partyName) {
        this.partyName = partyName;
        return this;
    }

    public String getVip() {
        return vip;
    }

    public RoleParams setVip(String vip) {
        this.vip = vip;
        return this;
    }

    public long getCreateTime() {
        return createTime;
    }

    public RoleParams setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public long getLevelUpTime() {
        return levelUpTime;
    }

    public String getTaskParentId() {
        return taskParentId;
    }

    public RoleParams setTaskParentId(String taskParentId) {
        this.taskParentId = taskParentId;
        return this;
    }

    public String getTaskId() {
        return taskId;
    }

    public RoleParams setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public String getTaskName() {
        return taskName;
    }

    public RoleParams setTaskName(String taskName) {
        this.taskName = taskName;
        return this;
    }

    public RoleParams setTaskType(int taskType) {
        this.taskType = taskType;
        return this;
    }

    public int getCoastTime() {
        return coastTime;
    }

    public RoleParams setCoastTime(int coastTime) {
        this.coastTime = coastTime;
        return this;
    }
}
