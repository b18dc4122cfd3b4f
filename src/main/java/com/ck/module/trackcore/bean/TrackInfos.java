/*
 * Envelope of one tracking event as TrackUploader posts it: the server time, the event name, and
 * one slot per message kind holding Base64(protobuf bytes), "" when the event does not use it.
 */
package com.ck.module.trackcore.bean;

/**
 * Every field starts as "" rather than null, so a fresh envelope gives no null form fields or JSON
 * values. The setters do not check their argument, so a null passed in is kept as null.
 */
public class TrackInfos {
    /**
     * Kept as text. ReportListener restores it with optString, so a stored record comes back with
     * the same string.
     */
    private String time = "";
    /**
     * ReportListener switches on this value against the TrackConstants event names to pick a
     * resend callback. A name that matches none of them makes a failed upload be dropped instead
     * of stored.
     */
    private String trackEvent = "";
    /**
     * The field names are not read anywhere by reflection. The wire keys are the literal strings
     * in TrackUploader.toParams and ReportListener.load, so a new slot must be added to both, or
     * it is not posted and is lost when a failed record is reloaded.
     */
    private String basicInfoStr = "";
    private String deviceActiveInfoStr = "";
    private String roleInfoStr = "";
    private String sdkDotInfoStr = "";
    private String sdkRunLogInfoStr = "";
    private String sdkRunErrInfoStr = "";
    private String gyroInfoStr = "";
    private String sdkRoleTaskStr = "";
    private String sdkTomorrowLoginLogStr = "";
    private String sdkClientNetworkSonarStr = "";

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTrackEvent() {
        return trackEvent;
    }

    public void setTrackEvent(String trackEvent) {
        this.trackEvent = trackEvent;
    }

    public String getBasicInfoStr() {
        return basicInfoStr;
    }

    public void setBasicInfoStr(String basicInfoStr) {
        this.basicInfoStr = basicInfoStr;
    }

    public String getDeviceActiveInfoStr() {
        return deviceActiveInfoStr;
    }

    public void setDeviceActiveInfoStr(String deviceActiveInfoStr) {
        this.deviceActiveInfoStr = deviceActiveInfoStr;
    }

    public String getRoleInfoStr() {
        return roleInfoStr;
    }

    public void setRoleInfoStr(String roleInfoStr) {
        this.roleInfoStr = roleInfoStr;
    }

    public String getSdkDotInfoStr() {
        return sdkDotInfoStr;
    }

    public void setSdkDotInfoStr(String sdkDotInfoStr) {
        this.sdkDotInfoStr = sdkDotInfoStr;
    }

    public String getSdkRunLogInfoStr() {
        return sdkRunLogInfoStr;
    }

    public void setSdkRunLogInfoStr(String sdkRunLogInfoStr) {
        this.sdkRunLogInfoStr = sdkRunLogInfoStr;
    }

    public String getSdkRunErrInfoStr() {
        return sdkRunErrInfoStr;
    }

    public void setSdkRunErrInfoStr(String sdkRunErrInfoStr) {
        this.sdkRunErrInfoStr = sdkRunErrInfoStr;
    }

    public String getGyroInfoStr() {
        return gyroInfoStr;
    }

    public void setGyroInfoStr(String gyroInfoStr) {
        this.gyroInfoStr = gyroInfoStr;
    }

    public String getSdkRoleTaskStr() {
        return sdkRoleTaskStr;
    }

    public void setSdkRoleTaskStr(String sdkRoleTaskStr) {
        this.sdkRoleTaskStr = sdkRoleTaskStr;
    }

    public String getSdkTomorrowLoginLogStr() {
        return sdkTomorrowLoginLogStr;
    }

    public void setSdkTomorrowLoginLogStr(String sdkTomorrowLoginLogStr) {
        this.sdkTomorrowLoginLogStr = sdkTomorrowLoginLogStr;
    }

    public String getSdkClientNetworkSonarStr() {
        return sdkClientNetworkSonarStr;
    }

    public void setSdkClientNetworkSonarStr(String sdkClientNetworkSonarStr) {
        this.sdkClientNetworkSonarStr = sdkClientNetworkSonarStr;
    }
}
