/*
 * Wraps one AppInfo reference, which stays null until setAppInfo stores one.
 */
package com.ck.module.init.model;

public class AppInfoHolder {
    private AppInfo appInfo;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}
