/*
 * Holds the third game recommended by the exit dialog, the init reply's dialog.logout.app_game_3
 * object: app id, app name, category name, app icon URL and download URL, stored as given.
 */
package com.ck.module.init.model;

public class StyleInfo {
    private String appId;
    private String appName;
    private String categoryName;
    private String appIconUrl;
    private String dowUrl;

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

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public String getDowUrl() {
        return dowUrl;
    }

    public void setDowUrl(String dowUrl) {
        this.dowUrl = dowUrl;
    }
}
