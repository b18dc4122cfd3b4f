/*
 * Holds the page URLs of the init reply's web_page object, one field per key (ucenter gives
 * ucenterUrl, and so on), each with a plain getter and setter.
 */
package com.ck.module.init.model;

public class ParamInfo {
    private String ucenterUrl;
    private String gfDisplayUrl;
    private String userAgreementUrl;
    private String privateProtocolUrl;
    private String findPwdUrl;
    private String kfUrl;
    private String kfDisplayUrl;
    private String oldKfUrl;
    private String visitorPermanentUrl;
    private String helpUrl;
    private String ltDisplayUrl;
    private String strategyUrl;
    private String msgDisplayUrl;
    private String gameCenterUrl;
    private String userConfirmUrl;
    private String h5sdkUrl;
    private String payUrl;
    private String vipUrl;
    private String sdkClientProtocolUrl;
    private String logoutAccountPageUrl;

    /**
     * Getters only read: getUcenterUrl() on a fresh instance returns null, and repeated calls
     * return the same reference until the setter runs again.
     */
    public String getUcenterUrl() {
        return ucenterUrl;
    }

    /**
     * Each setter touches one field: setUcenterUrl("a") then setUcenterUrl("b") leaves "b", while
     * the other fields stay unchanged.
     */
    public void setUcenterUrl(String ucenterUrl) {
        this.ucenterUrl = ucenterUrl;
    }

    public String getGfDisplayUrl() {
        return gfDisplayUrl;
    }

    public void setGfDisplayUrl(String gfDisplayUrl) {
        this.gfDisplayUrl = gfDisplayUrl;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public void setUserAgreementUrl(String userAgreementUrl) {
        this.userAgreementUrl = userAgreementUrl;
    }

    public String getPrivateProtocolUrl() {
        return privateProtocolUrl;
    }

    public void setPrivateProtocolUrl(String privateProtocolUrl) {
        this.privateProtocolUrl = privateProtocolUrl;
    }

    public String getFindPwdUrl() {
        return findPwdUrl;
    }

    public void setFindPwdUrl(String findPwdUrl) {
        this.findPwdUrl = findPwdUrl;
    }

    public String getKfUrl() {
        return kfUrl;
    }

    public void setKfUrl(String kfUrl) {
        this.kfUrl = kfUrl;
    }

    public String getKfDisplayUrl() {
        return kfDisplayUrl;
    }

    public void setKfDisplayUrl(String kfDisplayUrl) {
        this.kfDisplayUrl = kfDisplayUrl;
    }

    public String getOldKfUrl() {
        return oldKfUrl;
    }

    public void setOldKfUrl(String oldKfUrl) {
        this.oldKfUrl = oldKfUrl;
    }

    public String getVisitorPermanentUrl() {
        return visitorPermanentUrl;
    }

    public void setVisitorPermanentUrl(String visitorPermanentUrl) {
        this.visitorPermanentUrl = visitorPermanentUrl;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public String getLtDisplayUrl() {
        return ltDisplayUrl;
    }

    public void setLtDisplayUrl(String ltDisplayUrl) {
        this.ltDisplayUrl = ltDisplayUrl;
    }

    public String getStrategyUrl() {
        return strategyUrl;
    }

    public void setStrategyUrl(String strategyUrl) {
        this.strategyUrl = strategyUrl;
    }

    public String getMsgDisplayUrl() {
        return msgDisplayUrl;
    }

    public void setMsgDisplayUrl(String msgDisplayUrl) {
        this.msgDisplayUrl = msgDisplayUrl;
    }

    public String getGameCenterUrl() {
        return gameCenterUrl;
    }

    public void setGameCenterUrl(String gameCenterUrl) {
        this.gameCenterUrl = gameCenterUrl;
    }

    public String getUserConfirmUrl() {
        return userConfirmUrl;
    }

    public void setUserConfirmUrl(String userConfirmUrl) {
        this.userConfirmUrl = userConfirmUrl;
    }

    public String getH5sdkUrl() {
        return h5sdkUrl;
    }

    public void setH5sdkUrl(String h5sdkUrl) {
        this.h5sdkUrl = h5sdkUrl;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getVipUrl() {
        return vipUrl;
    }

    public void setVipUrl(String vipUrl) {
        this.vipUrl = vipUrl;
    }

    public String getSdkClientProtocolUrl() {
        return sdkClientProtocolUrl;
    }

    public void setSdkClientProtocolUrl(String sdkClientProtocolUrl) {
        this.sdkClientProtocolUrl = sdkClientProtocolUrl;
    }

    public String getLogoutAccountPageUrl() {
        return logoutAccountPageUrl;
    }

    /**
     * This is the final setter; passing null resets logoutAccountPageUrl to its initial state.
     */
    public void setLogoutAccountPageUrl(String logoutAccountPageUrl) {
        this.logoutAccountPageUrl = logoutAccountPageUrl;
    }
}
