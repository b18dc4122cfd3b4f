/*
 * One trace as it is uploaded: the app and channel ids, the event name, a nonce and the send time,
 * and the encoded common info plus the one payload string that the event kind fills (device node,
 * error or role); the other payload strings stay empty.
 */
package com.evnovik.core.bean;

public class EventTraceInfos {

    private String appid;
    private String cchid;
    private String trackEvent;
    private String commonInfoStr;
    private String nonce;
    private String eventErrorInfoStr;
    private String deviceNodeInfoStr;
    private String roleInfoStr;
    private String time;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getCchid() {
        return cchid;
    }

    public void setCchid(String cchid) {
        this.cchid = cchid;
    }

    public String getTrackEvent() {
        return trackEvent;
    }

    public void setTrackEvent(String trackEvent) {
        this.trackEvent = trackEvent;
    }

    public String getCommonInfoStr() {
        return commonInfoStr;
    }

    public void setCommonInfoStr(String commonInfoStr) {
        this.commonInfoStr = commonInfoStr;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getEventErrorInfoStr() {
        return eventErrorInfoStr;
    }

    public void setEventErrorInfoStr(String eventErrorInfoStr) {
        this.eventErrorInfoStr = eventErrorInfoStr;
    }

    public String getDeviceNodeInfoStr() {
        return deviceNodeInfoStr;
    }

    public void setDeviceNodeInfoStr(String deviceNodeInfoStr) {
        this.deviceNodeInfoStr = deviceNodeInfoStr;
    }

    public String getRoleInfoStr() {
        return roleInfoStr;
    }

    public void setRoleInfoStr(String roleInfoStr) {
        this.roleInfoStr = roleInfoStr;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
