/*
 * What the host app gives EvnoVikHelper.initEvent: its app id, channel id and app key, the URL the
 * traces are uploaded to, the step of the startup trace sent at init, and whether to log.
 */
package com.evnovik.core.constant.entity;

public class InitConfig {

    private String appId;
    private String cchId;
    private String appkey;
    private String upLoadURL;
    private int step;
    private boolean debug;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCchId() {
        return cchId;
    }

    public void setCchId(String cchId) {
        this.cchId = cchId;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getUpLoadURL() {
        return upLoadURL;
    }

    public void setUpLoadURL(String upLoadURL) {
        this.upLoadURL = upLoadURL;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
