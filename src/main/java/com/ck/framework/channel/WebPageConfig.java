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
        htmlCfgA        = bundle.getParam01();
        htmlCfgB        = bundle.getParam02();
        htmlCfgD        = bundle.getParam03();
        htmlCfgC        = bundle.getParam04();
        htmlCfgE        = bundle.getParam05();
        htmlCfgF        = bundle.getParam06();
        htmlCfgG        = bundle.getParam07();
        htmlCfgH        = bundle.getParam08();
        htmlCfgI        = bundle.getParam09();
        htmlCfgJ        = bundle.getParam10();
        htmlCfgK        = bundle.getParam11();
        htmlCfgL        = bundle.getParam12();
        htmlCfgM        = bundle.getParam13();
        htmlCfgN        = bundle.getParam14();
        htmlCfgO        = bundle.getParam15();
        htmlCfgP        = bundle.getParam16();
        htmlCfgQ        = bundle.getParam17();
        String param18  = bundle.getParam18();
        // Only accept an http(s) address
        if (!TextUtils.isEmpty(param18) && param18.startsWith("http")) {
            htmlCfgR    = param18;
        }
        htmlCfgS        = bundle.getParam19();
        htmlCfgT        = bundle.getParam20();
    }
}
