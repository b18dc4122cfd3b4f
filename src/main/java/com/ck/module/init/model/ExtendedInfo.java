/*
 * Holds the endpoint URLs of the init reply's api.user object, one field per key (login gives
 * loginUrl, and so on), each with its own getter and setter. Nothing here validates or converts a
 * value, and every field stays null until its setter runs.
 */
package com.ck.module.init.model;

public class ExtendedInfo {
    private String upNicknameUrl;
    private String getUserInfoByUidUrl;
    private String getExtraInfoUrl;
    private String vipInfoUrl;
    private String scoreLogUrl;
    private String signInUrl;
    private String isSignUrl;
    private String visToMobUrl;
    private String visToAccUrl;
    private String upPwdUrl;
    private String chPwdUrl;
    private String upSexUrl;
    private String upBirUrl;
    private String upAreaUrl;
    private String chVcodeUrl;
    private String websocketUrl;
    private String wsConnectUrl;
    private String wsTokenUrl;
    private String identifyReportUrl;
    private String queryBindUrl;
    private String thirdLoginUrl;
    private String thirdBindUrl;
    private String thirdUnbindUrl;
    private String checkEmptyPwdUrl;
    private String thirdBindInfoUrl;
    private String idDeviceCheckUrl;
    private String loginUrl;
    private String checkRegStateUrl;
    private String idVerifyUrl;
    private String idBlacklistCheckUrl;
    private String underageTipsUrl;
    private String zxbVerifyCheckUrl;
    private String oneClickLoginUrl;
    private String smsLoginUrl;
    private String tokenUrl;
    private String beforeLoginUrl;
    private String isMobileValidUrl;
    private String cchLoginUrl;
    private String accountRegUrl;
    private String mobileRegUrl;
    private String getUserUrl;
    private String getUnameUrl;
    private String mobileVcodeUrl;
    private String checkMobileUrl;
    private String emailVcodeUrl;
    private String userSmsUrl;
    private String roleCreTimeUrl;
    private String pushMsgUrl;
    private String checkActiveUrl;
    private String doActiveUrl;
    private String serviceTimeUrl;
    private String encodeSTimeUrl;
    private String confirmInfoUrl;
    private String bindIdUrl;
    private String bindMobileUrl;
    private String changeMobileUrl;
    private String bindEmailUrl;
    private String changeEmailUrl;
    private String getBindInfoUrl;
    private String findPwdUrl;
    private String avatarListUrl;
    private String upAvatarUrl;

    /**
     * Getters return the stored reference as is, so on a fresh instance getUpNicknameUrl()
     * returns null.
     */
    public String getUpNicknameUrl() {
        return upNicknameUrl;
    }

    /**
     * Each setter overwrites exactly one field: setUpNicknameUrl("a") followed by
     * getUpNicknameUrl() yields "a", while getGetUserInfoByUidUrl() is unaffected. Passing null
     * returns the field to its initial state.
     */
    public void setUpNicknameUrl(String upNicknameUrl) {
        this.upNicknameUrl = upNicknameUrl;
    }

    public String getGetUserInfoByUidUrl() {
        return getUserInfoByUidUrl;
    }

    public void setGetUserInfoByUidUrl(String getUserInfoByUidUrl) {
        this.getUserInfoByUidUrl = getUserInfoByUidUrl;
    }

    /**
     * Getters have no side effects, so calling getGetExtraInfoUrl() repeatedly or in any order
     * returns the same reference until a setter changes it.
     */
    public String getGetExtraInfoUrl() {
        return getExtraInfoUrl;
    }

    public void setGetExtraInfoUrl(String getExtraInfoUrl) {
        this.getExtraInfoUrl = getExtraInfoUrl;
    }

    public String getVipInfoUrl() {
        return vipInfoUrl;
    }

    public void setVipInfoUrl(String vipInfoUrl) {
        this.vipInfoUrl = vipInfoUrl;
    }

    public String getScoreLogUrl() {
        return scoreLogUrl;
    }

    public void setScoreLogUrl(String scoreLogUrl) {
        this.scoreLogUrl = scoreLogUrl;
    }

    public String getSignInUrl() {
        return signInUrl;
    }

    public void setSignInUrl(String signInUrl) {
        this.signInUrl = signInUrl;
    }

    public String getIsSignUrl() {
        return isSignUrl;
    }

    public void setIsSignUrl(String isSignUrl) {
        this.isSignUrl = isSignUrl;
    }

    public String getVisToMobUrl() {
        return visToMobUrl;
    }

    public void setVisToMobUrl(String visToMobUrl) {
        this.visToMobUrl = visToMobUrl;
    }

    public String getVisToAccUrl() {
        return visToAccUrl;
    }

    public void setVisToAccUrl(String visToAccUrl) {
        this.visToAccUrl = visToAccUrl;
    }

    public String getUpPwdUrl() {
        return upPwdUrl;
    }

    /**
     * Repeated calls keep only the last value: setUpPwdUrl("x") then setUpPwdUrl("y") leaves
     * getUpPwdUrl() returning "y".
     */
    public void setUpPwdUrl(String upPwdUrl) {
        this.upPwdUrl = upPwdUrl;
    }

    public String getChPwdUrl() {
        return chPwdUrl;
    }

    public void setChPwdUrl(String chPwdUrl) {
        this.chPwdUrl = chPwdUrl;
    }

    public String getUpSexUrl() {
        return upSexUrl;
    }

    public void setUpSexUrl(String upSexUrl) {
        this.upSexUrl = upSexUrl;
    }

    public String getUpBirUrl() {
        return upBirUrl;
    }

    public void setUpBirUrl(String upBirUrl) {
        this.upBirUrl = upBirUrl;
    }

    public String getUpAreaUrl() {
        return upAreaUrl;
    }

    public void setUpAreaUrl(String upAreaUrl) {
        this.upAreaUrl = upAreaUrl;
    }

    public String getChVcodeUrl() {
        return chVcodeUrl;
    }

    public void setChVcodeUrl(String chVcodeUrl) {
        this.chVcodeUrl = chVcodeUrl;
    }

    public String getWebsocketUrl() {
        return websocketUrl;
    }

    public void setWebsocketUrl(String websocketUrl) {
        this.websocketUrl = websocketUrl;
    }

    public String getWsConnectUrl() {
        return wsConnectUrl;
    }

    public void setWsConnectUrl(String wsConnectUrl) {
        this.wsConnectUrl = wsConnectUrl;
    }

    public String getWsTokenUrl() {
        return wsTokenUrl;
    }

    public void setWsTokenUrl(String wsTokenUrl) {
        this.wsTokenUrl = wsTokenUrl;
    }

    public String getIdentifyReportUrl() {
        return identifyReportUrl;
    }

    public void setIdentifyReportUrl(String identifyReportUrl) {
        this.identifyReportUrl = identifyReportUrl;
    }

    public String getQueryBindUrl() {
        return queryBindUrl;
    }

    public void setQueryBindUrl(String queryBindUrl) {
        this.queryBindUrl = queryBindUrl;
    }

    public String getThirdLoginUrl() {
        return thirdLoginUrl;
    }

    public void setThirdLoginUrl(String thirdLoginUrl) {
        this.thirdLoginUrl = thirdLoginUrl;
    }

    public String getThirdBindUrl() {
        return thirdBindUrl;
    }

    public void setThirdBindUrl(String thirdBindUrl) {
        this.thirdBindUrl = thirdBindUrl;
    }

    public String getThirdUnbindUrl() {
        return thirdUnbindUrl;
    }

    public void setThirdUnbindUrl(String thirdUnbindUrl) {
        this.thirdUnbindUrl = thirdUnbindUrl;
    }

    public String getCheckEmptyPwdUrl() {
        return checkEmptyPwdUrl;
    }

    public void setCheckEmptyPwdUrl(String checkEmptyPwdUrl) {
        this.checkEmptyPwdUrl = checkEmptyPwdUrl;
    }

    /**
     * Every slot starts at the field default null, because no constructor is declared and the
     * implicit no-argument constructor assigns nothing.
     */
    public String getThirdBindInfoUrl() {
        return thirdBindInfoUrl;
    }

    public void setThirdBindInfoUrl(String thirdBindInfoUrl) {
        this.thirdBindInfoUrl = thirdBindInfoUrl;
    }

    public String getIdDeviceCheckUrl() {
        return idDeviceCheckUrl;
    }

    public void setIdDeviceCheckUrl(String idDeviceCheckUrl) {
        this.idDeviceCheckUrl = idDeviceCheckUrl;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public String getCheckRegStateUrl() {
        return checkRegStateUrl;
    }

    public void setCheckRegStateUrl(String checkRegStateUrl) {
        this.checkRegStateUrl = checkRegStateUrl;
    }

    public String getIdVerifyUrl() {
        return idVerifyUrl;
    }

    public void setIdVerifyUrl(String idVerifyUrl) {
        this.idVerifyUrl = idVerifyUrl;
    }

    /**
     * For idBlacklistCheckUrl, as for the rest, the getter does no lazy creation and uses no
     * fallback; a null field is reported as null.
     */
    public String getIdBlacklistCheckUrl() {
        return idBlacklistCheckUrl;
    }

    public void setIdBlacklistCheckUrl(String idBlacklistCheckUrl) {
        this.idBlacklistCheckUrl = idBlacklistCheckUrl;
    }

    public String getUnderageTipsUrl() {
        return underageTipsUrl;
    }

    public void setUnderageTipsUrl(String underageTipsUrl) {
        this.underageTipsUrl = underageTipsUrl;
    }

    public String getZxbVerifyCheckUrl() {
        return zxbVerifyCheckUrl;
    }

    public void setZxbVerifyCheckUrl(String zxbVerifyCheckUrl) {
        this.zxbVerifyCheckUrl = zxbVerifyCheckUrl;
    }

    public String getOneClickLoginUrl() {
        return oneClickLoginUrl;
    }

    public void setOneClickLoginUrl(String oneClickLoginUrl) {
        this.oneClickLoginUrl = oneClickLoginUrl;
    }

    public String getSmsLoginUrl() {
        return smsLoginUrl;
    }

    public void setSmsLoginUrl(String smsLoginUrl) {
        this.smsLoginUrl = smsLoginUrl;
    }

    /**
     * A getter returns the very object passed to the matching setter, so the identity check
     * getTokenUrl() == s holds after setTokenUrl(s).
     */
    public String getTokenUrl() {
        return tokenUrl;
    }

    public void setTokenUrl(String tokenUrl) {
        this.tokenUrl = tokenUrl;
    }

    public String getBeforeLoginUrl() {
        return beforeLoginUrl;
    }

    public void setBeforeLoginUrl(String beforeLoginUrl) {
        this.beforeLoginUrl = beforeLoginUrl;
    }

    public String getIsMobileValidUrl() {
        return isMobileValidUrl;
    }

    public void setIsMobileValidUrl(String isMobileValidUrl) {
        this.isMobileValidUrl = isMobileValidUrl;
    }

    public String getCchLoginUrl() {
        return cchLoginUrl;
    }

    public void setCchLoginUrl(String cchLoginUrl) {
        this.cchLoginUrl = cchLoginUrl;
    }

    public String getAccountRegUrl() {
        return accountRegUrl;
    }

    public void setAccountRegUrl(String accountRegUrl) {
        this.accountRegUrl = accountRegUrl;
    }

    public String getMobileRegUrl() {
        return mobileRegUrl;
    }

    public void setMobileRegUrl(String mobileRegUrl) {
        this.mobileRegUrl = mobileRegUrl;
    }

    public String getGetUserUrl() {
        return getUserUrl;
    }

    public void setGetUserUrl(String getUserUrl) {
        this.getUserUrl = getUserUrl;
    }

    public String getGetUnameUrl() {
        return getUnameUrl;
    }

    public void setGetUnameUrl(String getUnameUrl) {
        this.getUnameUrl = getUnameUrl;
    }

    public String getMobileVcodeUrl() {
        return mobileVcodeUrl;
    }

    public void setMobileVcodeUrl(String mobileVcodeUrl) {
        this.mobileVcodeUrl = mobileVcodeUrl;
    }

    public String getCheckMobileUrl() {
        return checkMobileUrl;
    }

    public void setCheckMobileUrl(String checkMobileUrl) {
        this.checkMobileUrl = checkMobileUrl;
    }

    public String getEmailVcodeUrl() {
        return emailVcodeUrl;
    }

    public void setEmailVcodeUrl(String emailVcodeUrl) {
        this.emailVcodeUrl = emailVcodeUrl;
    }

    public String getUserSmsUrl() {
        return userSmsUrl;
    }

    public void setUserSmsUrl(String userSmsUrl) {
        this.userSmsUrl = userSmsUrl;
    }

    public String getRoleCreTimeUrl() {
        return roleCreTimeUrl;
    }

    public void setRoleCreTimeUrl(String roleCreTimeUrl) {
        this.roleCreTimeUrl = roleCreTimeUrl;
    }

    public String getPushMsgUrl() {
        return pushMsgUrl;
    }

    public void setPushMsgUrl(String pushMsgUrl) {
        this.pushMsgUrl = pushMsgUrl;
    }

    public String getCheckActiveUrl() {
        return checkActiveUrl;
    }

    public void setCheckActiveUrl(String checkActiveUrl) {
        this.checkActiveUrl = checkActiveUrl;
    }

    /**
     * The class declares no equals, hashCode or toString of its own, so two instances with
     * identical slot values compare by identity through Object.equals.
     */
    public String getDoActiveUrl() {
        return doActiveUrl;
    }

    public void setDoActiveUrl(String doActiveUrl) {
        this.doActiveUrl = doActiveUrl;
    }

    public String getServiceTimeUrl() {
        return serviceTimeUrl;
    }

    public void setServiceTimeUrl(String serviceTimeUrl) {
        this.serviceTimeUrl = serviceTimeUrl;
    }

    public String getEncodeSTimeUrl() {
        return encodeSTimeUrl;
    }

    public void setEncodeSTimeUrl(String encodeSTimeUrl) {
        this.encodeSTimeUrl = encodeSTimeUrl;
    }

    public String getConfirmInfoUrl() {
        return confirmInfoUrl;
    }

    public void setConfirmInfoUrl(String confirmInfoUrl) {
        this.confirmInfoUrl = confirmInfoUrl;
    }

    public String getBindIdUrl() {
        return bindIdUrl;
    }

    public void setBindIdUrl(String bindIdUrl) {
        this.bindIdUrl = bindIdUrl;
    }

    /**
     * Setters accept a string of any length and content; no trimming or normalization happens
     * before the value is stored.
     */
    public String getBindMobileUrl() {
        return bindMobileUrl;
    }

    public void setBindMobileUrl(String bindMobileUrl) {
        this.bindMobileUrl = bindMobileUrl;
    }

    public String getChangeMobileUrl() {
        return changeMobileUrl;
    }

    public void setChangeMobileUrl(String changeMobileUrl) {
        this.changeMobileUrl = changeMobileUrl;
    }

    public String getBindEmailUrl() {
        return bindEmailUrl;
    }

    public void setBindEmailUrl(String bindEmailUrl) {
        this.bindEmailUrl = bindEmailUrl;
    }

    public String getChangeEmailUrl() {
        return changeEmailUrl;
    }

    public void setChangeEmailUrl(String changeEmailUrl) {
        this.changeEmailUrl = changeEmailUrl;
    }

    public String getGetBindInfoUrl() {
        return getBindInfoUrl;
    }

    public void setGetBindInfoUrl(String getBindInfoUrl) {
        this.getBindInfoUrl = getBindInfoUrl;
    }

    public String getFindPwdUrl() {
        return findPwdUrl;
    }

    public void setFindPwdUrl(String findPwdUrl) {
        this.findPwdUrl = findPwdUrl;
    }

    public String getAvatarListUrl() {
        return avatarListUrl;
    }

    public void setAvatarListUrl(String avatarListUrl) {
        this.avatarListUrl = avatarListUrl;
    }

    public String getUpAvatarUrl() {
        return upAvatarUrl;
    }

    /**
     * This last setter, like the others, returns nothing, so calls cannot be chained and each
     * assignment is a separate statement.
     */
    public void setUpAvatarUrl(String upAvatarUrl) {
        this.upAvatarUrl = upAvatarUrl;
    }
}
