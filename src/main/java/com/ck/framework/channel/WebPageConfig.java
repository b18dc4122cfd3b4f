/*
 * Keeps the web page addresses the SDK opens as static strings, which applyHtmlConfig refreshes
 * from a ParamInfo. Most fields are copied as given, but vipUrl changes only when the new value
 * begins with "http". The issue, error, live chat, gift and bbs pages are built in and never
 * changed here.
 */
package com.ck.framework.channel;

import android.text.TextUtils;

import com.ck.module.init.model.ParamInfo;

public class WebPageConfig {

    /**
     * Seven fields have no initializer: ucenterUrl, findPwdUrl, visitorPermanentUrl, helpUrl,
     * strategyUrl, gameCenterUrl and userConfirmUrl. They are null, not empty, until
     * applyHtmlConfig runs.
     */
    public static String ucenterUrl, gfDisplayUrl = "", userAgreementUrl = "", privateProtocolUrl = "",
                         findPwdUrl, kfUrl = "", kfDisplayUrl = "",
                         oldKfUrl = "", visitorPermanentUrl, helpUrl,
                         ltDisplayUrl = "", strategyUrl,
                         msgDisplayUrl = "",
                         gameCenterUrl,
                         userConfirmUrl, h5sdkUrl = "", payUrl = "", vipUrl = "",
                         sdkClientProtocolUrl = "",
                         logoutAccountPageUrl = "";

    ///////////////////////////////////////////
    //  Web Settings
    ///////////////////////////////////////////
    public static String issueHtmlUrl   = "https://tsource.vendor.example/chinaSdk/service/html/sersdk/k_issue.html",
                         errorHtmlUrl   = "https://tsource.vendor.example/chinaSdk/error/error.html",
                         liveChatHtmlUrl = "https://sy.vendor.example/sdk/v5/html/serve/live_chat.html",
                         // Exit dialog pages opened when the init reply gives no link of its own
                         giftPageUrl    = "https://m.vendor.example",
                         bbsPageUrl     = "https://m.vendor.example";

    /**
     * Overwrites each listed field with whatever the getter returns, null included. A null bundle
     * throws NullPointerException before any field changes.
     */
    public static void applyHtmlConfig(ParamInfo bundle) {
        ucenterUrl           = bundle.getUcenterUrl();
        gfDisplayUrl         = bundle.getGfDisplayUrl();
        userAgreementUrl     = bundle.getUserAgreementUrl();
        privateProtocolUrl   = bundle.getPrivateProtocolUrl();
        findPwdUrl           = bundle.getFindPwdUrl();
        kfUrl                = bundle.getKfUrl();
        kfDisplayUrl         = bundle.getKfDisplayUrl();
        oldKfUrl             = bundle.getOldKfUrl();
        visitorPermanentUrl  = bundle.getVisitorPermanentUrl();
        helpUrl              = bundle.getHelpUrl();
        ltDisplayUrl         = bundle.getLtDisplayUrl();
        strategyUrl          = bundle.getStrategyUrl();
        msgDisplayUrl        = bundle.getMsgDisplayUrl();
        gameCenterUrl        = bundle.getGameCenterUrl();
        userConfirmUrl       = bundle.getUserConfirmUrl();
        h5sdkUrl             = bundle.getH5sdkUrl();
        payUrl               = bundle.getPayUrl();
        String url           = bundle.getVipUrl();
        // Only accept an http(s) address
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            // If the check fails, vipUrl keeps its previous value. A null, an empty value, or a
            // bare host name without the http prefix is ignored.
            vipUrl = url;
        }
        sdkClientProtocolUrl = bundle.getSdkClientProtocolUrl();
        logoutAccountPageUrl = bundle.getLogoutAccountPageUrl();
    }
}
