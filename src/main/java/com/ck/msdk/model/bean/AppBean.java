/*
 * The app settings that MAppConfig reads from assets/sdk_config.ini: app, channel and media ids,
 * the SDK version, the debug switch and where the float window starts.
 */
package com.ck.msdk.model.bean;

public class AppBean {
    private String app_id;
    private String cch_id;
    private String md_id;
    private String sdk_version;
    private boolean debug;
    private String sdk_floatwindow_lacation;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getCch_id() {
        return cch_id;
    }

    public void setCch_id(String cch_id) {
        this.cch_id = cch_id;
    }

    public void setMd_id(String md_id) {
        this.md_id = md_id;
    }

    public void setSdk_version(String sdk_version) {
        this.sdk_version = sdk_version;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setSdk_floatwindow_lacation(String sdk_floatwindow_lacation) {
        this.sdk_floatwindow_lacation = sdk_floatwindow_lacation;
    }
}
