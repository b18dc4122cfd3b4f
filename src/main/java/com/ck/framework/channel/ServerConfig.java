/*
 * Holds the SDK's endpoint addresses as mutable static strings that other code reads directly.
 * Each field starts with a built-in value. applyConfig later overwrites most of them from the
 * sections of a ConfigBundle: server, share, extended, channel and account info. Nothing here
 * waits for or checks that call, so code must run applyConfig before reading a field whose default
 * is empty or only a bare path. Fields marked final, and a few others that applyConfig never
 * assigns, keep their built-in values.
 */
package com.ck.framework.channel;

import com.ck.module.account.model2.AccountInfo;
import com.ck.module.init.model.ChannelInfo;
import com.ck.module.init.model.ConfigBundle;
import com.ck.module.init.model.ExtendedInfo;
import com.ck.module.init.model.ServerInfo;
import com.ck.module.init.model.ShareInfo;

/**
 * Has no instance state. Every value lives in a static field shared across the process and is
 * replaced in place by applyConfig.
 */
public class ServerConfig {

    /**
     * apiHost and queryHost are read only while the class initializes, when they are still empty.
     * Each field derived from them therefore starts as a bare path, for example loginDoUrl = "" +
     * "/Login/_do" = "/Login/_do". Assigning a new host later does not rebuild those strings, and
     * applyConfig never assigns the hosts themselves.
     */
    public static String apiHost = "", queryHost = "";

    /**
     * serverBase is used the same way: the collect and log URLs below are concatenated once, so
     * deviceCollectUrl starts as "/Device/cl". Static initializers run in textual order, and the
     * language rejects a simple-name forward reference, so these fields must stay declared after
     * serverBase. xyzUrl is the one serverBase-derived field that applyConfig never replaces, so
     * it stays "/Xyz/cl".
     */
    public static String serverBase = "";
    // Config
    public static String  paycenterUrl                      = "", createOrderUrl = "", cchCreateOrderUrl = "";
    /**
     * cchLoginUrl is filled from the extended info section, not from the share info that supplies
     * the three order URLs declared just above.
     */
    public static String  cchLoginUrl                       = "";

    // URL - Device
    public static String deviceCollectUrl                   = serverBase + "/Device/cl";

    // URL - Game
    public static String roleActionUrl                      = serverBase + "/Game/roleActionCl";

    // URL - Login
    public static String loginLogUrl                        = serverBase + "/Login/cl";

    // URL - Log
    public static String runLogUrl                          = serverBase + "/SdkRunLog/cl",
                         exceptionsUrl                      = serverBase + "/SdkRunLog/exceptions";

    // URL - Dot
    public static String dotUrl                             = serverBase + "/Dot/cl";

    // URL - Xyz
    public static String xyzUrl                             = serverBase + "/Xyz/cl";

    // URL - ErrorReport
    public static String errorReportUrl                     = "https://sy.vendor.example/sdk/common/error/Report/index",
                         responseErrorReportUrl             = "https://sy.vendor.example/sdk/common/error/ResponseReport/index";

    // Config
    public static String  wsConnectUrl                      = "", underageTipsUrl = "";

    // URL - OrderQueery
    public static String orderQueryUrl                      = "https://apppay.vendor.example/api/SdkQueryOrder/query/";
    // URL - Bind
    public static String bindUrl                            = "https://channel.vendor.example/id/Bind";
    // URL - ChannelReport
    public static String channelReportUrl                   = "https://channel.vendor.example/id/Report";

    // Config
    public static String  wsTokenUrl                        = "";

    /**
     * applyConfig never assigns ckConfigG, so within this class it stays an empty string.
     */
    public static String  ckConfigG                         = "";
    /**
     * tokenUrl is empty until applyConfig copies it from the extended info section.
     */
    public static String  tokenUrl                          = "";

    /**
     * isMobileValidUrl, checkRegStateUrl and userSmsUrl all come from extended info. Until then
     * they are empty strings, not null.
     */
    public static String  isMobileValidUrl                  = "";
    public static String  checkRegStateUrl                  = "";
    public static String  userSmsUrl                        = "";

    /**
     * roleCreTimeUrl is set right after userSmsUrl, from the same extended info section.
     */
    public static String  roleCreTimeUrl                    = "";

    // Config
    public static String  pushMsgUrl                        = "";

    // Config
    public static String  captTokenUrl                      = "";
    /**
     * The three captcha-named URLs start empty and stay so until the ChannelInfo step of
     * applyConfig.
     */
    public static String  captInitUrl                       = "";
    public static String  captCheckUrl                      = "";

    // Config
    public static String  unfreezeAccountUrl                = "", freezeAccountUrl = "", checkAccountStateUrl = "";

    // Host - Login
    public static String loginDoUrl                         = apiHost + "/Login/_do",
                         thirdLoginUrl                      = apiHost + "/third/Login/_do",
                         thirdBindUrl                       = apiHost + "/third/Bind/_do",
                         thirdUnbindUrl                     = apiHost + "/third/UnBind/_do",
                         thirdCheckEmptyUrl                 = apiHost + "/third/CheckEmpty/_do",
                         thirdBindInfoUrl                   = apiHost + "/third/BindInfo/_do",
                         idConfirmUrl                       = apiHost + "/IdConfirm/_do",
                         blacklistCheckUrl                  = apiHost + "/identify/BlacklistCheck/_do";
    // Host - User
    public static String avatarListUrl                      = apiHost + "/avatar/avatar-list",
                         scoreLogUrl                        = apiHost + "/ScoreLog/_do",
                         vipInfoUrl                         = apiHost + "/VipInfo/_do",
                         userInfoByUidUrl                   = apiHost + "/userinfo/userinfo-by-uid",
                         extraInfoUrl                       = apiHost + "/UInfo/getExtraInfo",
                         bindInfoUrl                        = apiHost + "/BindInfo/_do",
                         findUrl                            = apiHost + "/Find/_do",
                         nicknameUpdateUrl                  = apiHost + "/userinfo/nickname-update",
                         avatarUpdateUrl                    = apiHost + "/avatar/avatar-update";
    // Host - Activity
    public static String activeDoUrl                        = apiHost + "/Active/_do",
                         activeCheckUrl                     = apiHost + "/Active/check";
    // Host - SignIn
    public static String isSignUrl                          = apiHost + "/SignIn/isSign",
                         signDoUrl                          = apiHost + "/SignIn/_do";
    // Host - Setting
    public static String sexUpdateUrl                       = apiHost + "/userinfo/sex-update",
                         birUpdateUrl                       = apiHost + "/userinfo/bir-update",
                         areaUpdateUrl                      = apiHost + "/userinfo/area-update";
    // Host - Bind
    public static String bindIdUrl                          = apiHost + "/bind/Id/_do",
                         bindMobileUrl                      = apiHost + "/bind/Mobile/_do",
                         bindEmailUrl                       = apiHost + "/bind/Email/_do",
                         mobileChangeUrl                    = apiHost + "/bind/Mobile/change",
                         emailChangeUrl                     = apiHost + "/bind/Email/change";
    // Host - QueryBind
    public static String queryBindUrl                       = queryHost + "/bind/QueryBind/_do";
    // Host - Per
    public static String visitor2PerUrl                     = apiHost + "/per/Visitor2Per/_do",
                         mobile2PerUrl                      = apiHost + "/per/Mobile2Per/_do";
    // Host - Pwd
    public static String pwdCheckUrl                        = apiHost + "/pwd/Check/_do",
                         pwdChangeUrl                       = apiHost + "/pwd/Change/_do";
    // Host - Reg
    public static String mobileRegUrl                       = apiHost + "/reg/MobileReg/_do",
                         accountRegUrl                      = apiHost + "/reg/AccountReg/_do",
                         visitorRegUrl                      = apiHost + "/reg/VisitorReg/_do",
                         getAccountUrl                      = apiHost + "/reg/GetAccount/_do";
    // Host - Mobile
    public static String mobileDoUrl                        = apiHost + "/Mobile/_do";
    // Host - Vcode
    public static String checkMobileVcodeUrl               = apiHost + "/vcode/CheckMobile/_do",
                         checkVcodeUrl                      = apiHost + "/vcode/Check/_do",
                         emailVcodeUrl                      = apiHost + "/vcode/Email/_do";
    // Host - Identify
    public static String identifyReportUrl                  = apiHost + "/identify/Report/_do",
                         deviceCheckUrl                     = apiHost + "/identify/DeviceCheck/_do";
    // Host - Bind
    public static String bindVerifyUrl                      = apiHost + "/bind/verify/_do",
                         zxbVerifyStateUrl                  = apiHost + "/bind/GetZxbVerifyState/_do";
    // Host - Reg
    public static String oneClickRegUrl               = apiHost + "/reg/one-click-reg",
                         mobileRegPostUrl            = apiHost + "/reg/MobileReg/_do";
    // Host - userinfo
    public static String beforeLoginUrl                     = apiHost + "/userinfo/before-login";

    // Server
    public static final String gameSdkHost                  = "https://gamesdk.vendor.example";

    // Server - Time
    public static String serverTimeUrl                      = "https://gamesdk.vendor.example/sdk/v1/hybrid/servertime";

    // Server - Init
    public static final String initUrl                      = "https://gamesdk.vendor.example/sdk/v1/init";

    // Server - Agreement
    public static final String agreementUrl                 = "https://gamesdk.vendor.example/sdk/v1/hybrid/agreement";

    // Server - ChannelAgreement
    public static final String channelAgreementUrl          = "https://channelpnr.vendor.example/sdk/v1/hybrid/agreement";

    /**
     * Copies addresses from the bundle into the static fields, section by section in the order
     * ServerInfo, ShareInfo, ExtendedInfo, ChannelInfo, AccountInfo. Each value is stored exactly
     * as its getter returns it, with no null, empty or format check, so an empty value replaces a
     * built-in default. A null section throws NullPointerException at its first getter call; by
     * then every field fed by earlier sections has already been overwritten. The method leaves
     * apiHost, queryHost, serverBase, ckConfigG, xyzUrl, both error report URLs, orderQueryUrl,
     * bindUrl and channelReportUrl untouched.
     */
    public static void applyConfig(ConfigBundle bundle) {
        // Server info replaces six of the seven serverBase-derived defaults: device, role, login,
        // run log, exceptions and dot.
        ServerInfo      serverInfo = bundle.getServerInfo();
        // URL - Device
        deviceCollectUrl        = serverInfo.getDeviceUrl();
        // URL - Game
        roleActionUrl           = serverInfo.getRoleUrl();
        // URL - Login
        loginLogUrl             = serverInfo.getLoginUrl();
        // URL - Log
        runLogUrl               = serverInfo.getRunLogUrl();
        // exceptionsUrl takes getRunExUrl from the same section that supplies runLogUrl.
        exceptionsUrl           = serverInfo.getRunExUrl();
        // URL - Dot
        dotUrl                  = serverInfo.getNodeLogUrl();

        // Share info supplies only paycenterUrl, createOrderUrl and cchCreateOrderUrl.
        ShareInfo       shareInfo  = bundle.getShareInfo();
        // Config
        paycenterUrl            = shareInfo.getPaycenterUrl();
        createOrderUrl          = shareInfo.getCreateOrderUrl();
        cchCreateOrderUrl       = shareInfo.getCchCreateOrderUrl();

        // Extended info is the largest section. It overwrites every apiHost-derived field,
        // queryBindUrl and serverTimeUrl, plus several fields that start empty. These assignments
        // are the only link between a bundle getter and a field, and the names do not always line
        // up, so trace a value by its getter rather than by the field name.
        ExtendedInfo    extendInfo = bundle.getExtendedInfo();
        // Host - Login
        loginDoUrl              = extendInfo.getLoginUrl();
        // Config
        cchLoginUrl             = extendInfo.getCchLoginUrl();
        // Host - Reg
        accountRegUrl           = extendInfo.getAccountRegUrl();
        mobileRegUrl            = extendInfo.getMobileRegUrl();
        // visitorRegUrl takes getGetUserUrl, and getAccountUrl below takes getGetUnameUrl.
        visitorRegUrl           = extendInfo.getGetUserUrl();
        getAccountUrl           = extendInfo.getGetUnameUrl();
        // Host - Mobile
        mobileDoUrl             = extendInfo.getMobileVcodeUrl();
        // Host - Vcode
        checkMobileVcodeUrl     = extendInfo.getCheckMobileUrl();
        // emailVcodeUrl is set here, but checkVcodeUrl from the same group is set further down,
        // from getChVcodeUrl.
        emailVcodeUrl           = extendInfo.getEmailVcodeUrl();
        // Host - Activity
        activeCheckUrl          = extendInfo.getCheckActiveUrl();
        activeDoUrl             = extendInfo.getDoActiveUrl();
        // Host - Login
        idConfirmUrl            = extendInfo.getConfirmInfoUrl();
        // Host - Bind
        bindIdUrl               = extendInfo.getBindIdUrl();
        bindMobileUrl           = extendInfo.getBindMobileUrl();
        mobileChangeUrl         = extendInfo.getChangeMobileUrl();
        bindEmailUrl            = extendInfo.getBindEmailUrl();
        emailChangeUrl          = extendInfo.getChangeEmailUrl();
        // Host - User
        bindInfoUrl             = extendInfo.getGetBindInfoUrl();
        // findUrl is fed by getFindPwdUrl.
        findUrl                 = extendInfo.getFindPwdUrl();
        avatarListUrl           = extendInfo.getAvatarListUrl();
        avatarUpdateUrl         = extendInfo.getUpAvatarUrl();
        // Host - User
        nicknameUpdateUrl       = extendInfo.getUpNicknameUrl();
        userInfoByUidUrl        = extendInfo.getGetUserInfoByUidUrl();
        extraInfoUrl            = extendInfo.getGetExtraInfoUrl();
        vipInfoUrl              = extendInfo.getVipInfoUrl();
        scoreLogUrl             = extendInfo.getScoreLogUrl();
        // Host - SignIn
        signDoUrl               = extendInfo.getSignInUrl();
        isSignUrl               = extendInfo.getIsSignUrl();
        // Host - Per
        mobile2PerUrl           = extendInfo.getVisToMobUrl();
        // visitor2PerUrl takes getVisToAccUrl, while mobile2PerUrl above takes getVisToMobUrl.
        visitor2PerUrl          = extendInfo.getVisToAccUrl();
        // Host - Pwd
        pwdChangeUrl            = extendInfo.getUpPwdUrl();
        // pwdCheckUrl takes getChPwdUrl, and pwdChangeUrl above takes getUpPwdUrl.
        pwdCheckUrl             = extendInfo.getChPwdUrl();
        // Host - Setting
        sexUpdateUrl            = extendInfo.getUpSexUrl();
        birUpdateUrl            = extendInfo.getUpBirUrl();
        areaUpdateUrl           = extendInfo.getUpAreaUrl();
        // Host - vcode
        checkVcodeUrl          = extendInfo.getChVcodeUrl();
        // Config
        wsConnectUrl            = extendInfo.getWsConnectUrl();
        // wsTokenUrl and wsConnectUrl are set together. Both read as empty strings before this
        // call.
        wsTokenUrl              = extendInfo.getWsTokenUrl();
        // Host - Identify
        identifyReportUrl       = extendInfo.getIdentifyReportUrl();
        // Config
        userSmsUrl              = extendInfo.getUserSmsUrl();
        // roleCreTimeUrl sits among the config values here even though it is declared on its own.
        roleCreTimeUrl          = extendInfo.getRoleCreTimeUrl();
        // Server - Time
        serverTimeUrl           = extendInfo.getServiceTimeUrl();
        // Config
        pushMsgUrl              = extendInfo.getPushMsgUrl();


        // The third-party login and bind fields, queryBindUrl and the identify checks that follow
        // have no section comment, but they still come from extended info. queryBindUrl is the
        // only queryHost-derived field, and this replaces its "/bind/QueryBind/_do" default.
        thirdLoginUrl           = extendInfo.getThirdLoginUrl();
        queryBindUrl            = extendInfo.getQueryBindUrl();
        thirdBindUrl            = extendInfo.getThirdBindUrl();
        thirdUnbindUrl          = extendInfo.getThirdUnbindUrl();
        // thirdCheckEmptyUrl is paired with getCheckEmptyPwdUrl.
        thirdCheckEmptyUrl      = extendInfo.getCheckEmptyPwdUrl();
        thirdBindInfoUrl        = extendInfo.getThirdBindInfoUrl();
        // bindVerifyUrl, deviceCheckUrl and blacklistCheckUrl all take getters that begin with
        // getId.
        bindVerifyUrl   = extendInfo.getIdVerifyUrl();
        deviceCheckUrl          = extendInfo.getIdDeviceCheckUrl();
        blacklistCheckUrl       = extendInfo.getIdBlacklistCheckUrl();
        // Config
        underageTipsUrl = extendInfo.getUnderageTipsUrl();
        // Host - Bind
        zxbVerifyStateUrl       = extendInfo.getZxbVerifyCheckUrl();
        // oneClickRegUrl is fed by getOneClickLoginUrl.
        oneClickRegUrl          = extendInfo.getOneClickLoginUrl();
        // mobileRegPostUrl is assigned separately from mobileRegUrl, from getSmsLoginUrl, even
        // though both default to "/reg/MobileReg/_do".
        mobileRegPostUrl        = extendInfo.getSmsLoginUrl();
        // Config
        tokenUrl = extendInfo.getTokenUrl();
        beforeLoginUrl = extendInfo.getBeforeLoginUrl();
        // Config
        isMobileValidUrl = extendInfo.getIsMobileValidUrl();
        checkRegStateUrl = extendInfo.getCheckRegStateUrl();

        // Channel info supplies only the three captcha-named URLs.
        ChannelInfo     channelInfo = bundle.getChannelInfo();
        // Config
        captTokenUrl            = channelInfo.getCaptTokenUrl();
        captCheckUrl            = channelInfo.getCaptCheckUrl();
        captInitUrl             = channelInfo.getCaptInitUrl();

        // The account section is read through getExternalInfo and supplies the unfreeze, freeze
        // and account state URLs.
        AccountInfo     externalinfo = bundle.getExternalInfo();
        // Config
        unfreezeAccountUrl      = externalinfo.getUnfreezeAccountUrl();
        freezeAccountUrl        = externalinfo.getFreezeAccountUrl();
        checkAccountStateUrl    = externalinfo.getCheckAccountStateUrl();
    }
}
