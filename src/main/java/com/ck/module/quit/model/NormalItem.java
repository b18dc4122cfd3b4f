/*
 * Plain holder of a title, a link URL and an image URL for one entry of AppConfig.normalItems. The
 * setters store values as given, with no checks.
 */
package com.ck.module.quit.model;

public class NormalItem {
    private String title;
    private String url;
    private String imageUrl;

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
}
