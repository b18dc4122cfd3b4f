/*
 * Holds the report URLs of the init reply's api.log object, one field per key (device gives
 * deviceUrl, and so on). Setters store the reference as given, and getters return it unchanged.
 */
package com.ck.module.init.model;

public class ServerInfo {
    private String deviceUrl;
    private String roleUrl;
    private String loginUrl;
    private String runLogUrl;
    private String runExUrl;
    private String nodeLogUrl;

    public String getDeviceUrl() {
        return deviceUrl;
    }

    public void setDeviceUrl(String deviceUrl) {
        this.deviceUrl = deviceUrl;
    }

    public String getRoleUrl() {
        return roleUrl;
    }

    public void setRoleUrl(String roleUrl) {
        this.roleUrl = roleUrl;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public String getRunLogUrl() {
        return runLogUrl;
    }

    public void setRunLogUrl(String runLogUrl) {
        this.runLogUrl = runLogUrl;
    }

    public String getRunExUrl() {
        return runExUrl;
    }

    public void setRunExUrl(String runExUrl) {
        this.runExUrl = runExUrl;
    }

    public String getNodeLogUrl() {
        return nodeLogUrl;
    }

    public void setNodeLogUrl(String nodeLogUrl) {
        this.nodeLogUrl = nodeLogUrl;
    }
}
