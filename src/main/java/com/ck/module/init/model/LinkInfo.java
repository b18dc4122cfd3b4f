/*
 * Holds a link's URL, title and target strings. The URL is neither validated nor opened here, and
 * each setter replaces only its own field.
 */
package com.ck.module.init.model;

public class LinkInfo {
    private String linkUrl;
    private String linkTitle;
    private String linkTarget;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkTarget() {
        return linkTarget;
    }

    public void setLinkTarget(String linkTarget) {
        this.linkTarget = linkTarget;
    }
}
