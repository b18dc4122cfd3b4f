/*
 * Holds the captcha URLs of the init reply's api.captcha object, one field per key (capt_init
 * gives captInitUrl, and so on). Each setter overwrites one field directly, and unset fields stay
 * null because the class has no defaults or checks.
 */
package com.ck.module.init.model;

public class ChannelInfo {
    private String captInitUrl;
    private String captCheckUrl;
    private String captTokenUrl;

    public String getCaptInitUrl() {
        return captInitUrl;
    }

    public void setCaptInitUrl(String captInitUrl) {
        this.captInitUrl = captInitUrl;
    }

    public String getCaptCheckUrl() {
        return captCheckUrl;
    }

    public void setCaptCheckUrl(String captCheckUrl) {
        this.captCheckUrl = captCheckUrl;
    }

    public String getCaptTokenUrl() {
        return captTokenUrl;
    }

    public void setCaptTokenUrl(String captTokenUrl) {
        this.captTokenUrl = captTokenUrl;
    }
}
