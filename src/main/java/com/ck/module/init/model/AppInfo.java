/*
 * Holds five string fields describing an app: id, name, key, version and channel. Each setter
 * stores the given reference without checks, and each getter returns it as stored. Unset fields
 * therefore read as null, and the version or channel text is never parsed here.
 */
package com.ck.module.init.model;

public class AppInfo {
    private String appId;
    private String appName;
    private String appKey;
    private String appVersion;
    private String appChannel;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }
}
