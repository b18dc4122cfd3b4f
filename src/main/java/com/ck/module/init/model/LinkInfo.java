/*
 * Holds the third exit dialog entry, the init reply's dialog.logout.tag_3 object: its display
 * name, icon URL and target URL, stored as given.
 */
package com.ck.module.init.model;

public class LinkInfo {
    private String displayName;
    private String targetUrl;
    private String iconUrl;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
