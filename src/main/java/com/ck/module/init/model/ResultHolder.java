/*
 * Pairs a PairInfo with an AppSettings. Both start null and are set only through their setters, so
 * callers null-check before descending into either one.
 */
package com.ck.module.init.model;

public class ResultHolder {
    private PairInfo pairInfo;
    private AppSettings appSettings;

    public AppSettings getAppSettings() {
        return appSettings;
    }

    public void setAppSettings(AppSettings appSettings) {
        this.appSettings = appSettings;
    }

    public PairInfo getPairInfo() {
        return pairInfo;
    }

    public void setPairInfo(PairInfo pairInfo) {
        this.pairInfo = pairInfo;
    }


}
