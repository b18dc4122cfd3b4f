/*
 * Holds the title, content, URL and image used for sharing, each as a string. shareImage is text
 * rather than a bitmap, so this class holds no image data itself. Unset fields return null from
 * their getters.
 */
package com.ck.module.init.model;

public class ShareInfo {
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String shareImage;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }
}
