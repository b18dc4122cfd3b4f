/*
 * Holds the payment URLs of the init reply's api.pay object, one field per key (paycenter gives
 * paycenterUrl, and so on). Unset fields return null from their getters.
 */
package com.ck.module.init.model;

public class ShareInfo {
    private String paycenterUrl;
    private String createOrderUrl;
    private String cchCreateOrderUrl;
    private String bsPayNotifyUrl;

    public String getPaycenterUrl() {
        return paycenterUrl;
    }

    public void setPaycenterUrl(String paycenterUrl) {
        this.paycenterUrl = paycenterUrl;
    }

    public String getCreateOrderUrl() {
        return createOrderUrl;
    }

    public void setCreateOrderUrl(String createOrderUrl) {
        this.createOrderUrl = createOrderUrl;
    }

    public String getCchCreateOrderUrl() {
        return cchCreateOrderUrl;
    }

    public void setCchCreateOrderUrl(String cchCreateOrderUrl) {
        this.cchCreateOrderUrl = cchCreateOrderUrl;
    }

    public String getBsPayNotifyUrl() {
        return bsPayNotifyUrl;
    }

    public void setBsPayNotifyUrl(String bsPayNotifyUrl) {
        this.bsPayNotifyUrl = bsPayNotifyUrl;
    }
}
