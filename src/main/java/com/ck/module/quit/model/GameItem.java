/*
 * Plain holder for one entry of AppConfig.gameItems. It adds a subtitle and an extra string to the
 * title, URL and image URL that NormalItem also has. It is not a subclass of NormalItem, so the
 * two list types share neither elements nor code.
 */
package com.ck.module.quit.model;

public class GameItem {
    private String title;
    private String url;
    private String imageUrl;
    private String subtitle;
    private String extra;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
