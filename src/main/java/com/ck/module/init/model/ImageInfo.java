/*
 * Holds an image's URL with its width and height. The dimensions are strings, so "320" stays text
 * and no arithmetic or scaling happens inside this class.
 */
package com.ck.module.init.model;

public class ImageInfo {
    private String imageUrl;
    private String imageWidth;
    private String imageHeight;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(String imageWidth) {
        this.imageWidth = imageWidth;
    }

    public String getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(String imageHeight) {
        this.imageHeight = imageHeight;
    }
}
