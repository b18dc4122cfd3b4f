/*
 * Holds the red packet entry of the init reply's activity.redbag object, one field per key
 * (enter_url gives enterUrl, full_icon gives fullIconUrl, and so on). Each setter stores the given
 * reference without checks, and each getter returns it as stored, so unset fields read as null.
 */
package com.ck.module.init.model;

public class AppInfo {
    private String verifyUrl;
    private String fullIconUrl;
    private String leftIconUrl;
    private String rightIconUrl;
    private String enterUrl;

    public String getVerifyUrl() {
        return verifyUrl;
    }

    public void setVerifyUrl(String verifyUrl) {
        this.verifyUrl = verifyUrl;
    }

    public String getFullIconUrl() {
        return fullIconUrl;
    }

    public void setFullIconUrl(String fullIconUrl) {
        this.fullIconUrl = fullIconUrl;
    }

    public String getLeftIconUrl() {
        return leftIconUrl;
    }

    public void setLeftIconUrl(String leftIconUrl) {
        this.leftIconUrl = leftIconUrl;
    }

    public String getRightIconUrl() {
        return rightIconUrl;
    }

    public void setRightIconUrl(String rightIconUrl) {
        this.rightIconUrl = rightIconUrl;
    }

    public String getEnterUrl() {
        return enterUrl;
    }

    public void setEnterUrl(String enterUrl) {
        this.enterUrl = enterUrl;
    }
}
