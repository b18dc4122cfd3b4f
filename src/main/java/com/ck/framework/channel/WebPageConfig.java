package com.ck.framework.channel;

import android.text.TextUtils;

import com.ck.module.init.model.ParamInfo;

public class WebPageConfig {

    public static String htmlCfgA, htmlCfgB = "", htmlCfgD = "", htmlCfgC = "",
                         htmlCfgE, htmlCfgF = "", htmlCfgG = "",
                         htmlCfgH = "", htmlCfgI, htmlCfgJ,
                         htmlCfgK = "", htmlCfgL,
                         htmlCfgM = "",
                         htmlCfgN,
                         htmlCfgO, htmlCfgP = "", htmlCfgQ = "", htmlCfgR = "",
                         htmlCfgS = "",
                         htmlCfgT = "";

    ///////////////////////////////////////////
    //  Web Settings
    ///////////////////////////////////////////
    public static String issueHtmlUrl   = "https://tsource.vendor.example/chinaSdk/service/html/sersdk/k_issue.html",
                         errorHtmlUrl   = "https://tsource.vendor.example/chinaSdk/error/error.html",
                         liveChatHtmlUrl = "https://sy.vendor.example/sdk/v5/html/serve/live_chat.html",
                         // Exit dialog pages opened when the init reply gives no link of its own
                         giftPageUrl    = "https://m.vendor.example",
                         bbsPageUrl     = "https://m.vendor.example";

    public static void applyHtmlConfig(ParamInfo bundle) {
        htmlCfgA        = bundle.getUcenterUrl();
        htmlCfgB        = bundle.getGfDisplayUrl();
        htmlCfgD        = bundle.getUserAgreementUrl();
        htmlCfgC        = bundle.getPrivateProtocolUrl();
        htmlCfgE        = bundle.getFindPwdUrl();
        htmlCfgF        = bundle.getKfUrl();
        htmlCfgG        = bundle.getKfDisplayUrl();
        htmlCfgH        = bundle.getOldKfUrl();
        htmlCfgI        = bundle.getVisitorPermanentUrl();
        htmlCfgJ        = bundle.getHelpUrl();
        htmlCfgK        = bundle.getLtDisplayUrl();
        htmlCfgL        = bundle.getStrategyUrl();
        htmlCfgM        = bundle.getMsgDisplayUrl();
        htmlCfgN        = bundle.getGameCenterUrl();
        htmlCfgO        = bundle.getUserConfirmUrl();
        htmlCfgP        = bundle.getH5sdkUrl();
        htmlCfgQ        = bundle.getPayUrl();
        String param18  = bundle.getVipUrl();
        // Only accept an http(s) address
        if (!TextUtils.isEmpty(param18) && param18.startsWith("http")) {
            htmlCfgR    = param18;
        }
        htmlCfgS        = bundle.getSdkClientProtocolUrl();
        htmlCfgT        = bundle.getLogoutAccountPageUrl();
    }
}
