/*
 * Holds the float-ball images from the init reply and hands the reply's other display sections to
 * the small holders that the views read: the float-ball switch, the scrolling notice, the
 * one-click login key and the service page. handleApiConfig calls applyResponse before
 * WebPageConfig and ServerConfig take their sections.
 */
package com.ck.framework.channel;

import android.content.Context;

import com.ck.module.init.model.AppInfo;
import com.ck.module.init.model.ResponseData;
import com.ck.module.init.model.StatusInfo;
import com.ck.module.init.model.TitleInfo;

public class ChannelConfig {

    // skin.float_logo
    public static String logoUrl = "", leftUrl = "", rightUrl = "";

    // activity.redbag, shown while the user has a red packet
    public static String redPacketLogoUrl = "", redPacketLeftUrl = "", redPacketRightUrl = "";

    public static void applyResponse(ResponseData data, Context context) {
        StatusInfo floatLogo = data.getDataWrapper().getStatusInfo();
        logoUrl         = floatLogo.getFullIconUrl();
        leftUrl         = floatLogo.getLeftIconUrl();
        rightUrl        = floatLogo.getRightIconUrl();
        AppConfig.floatBallSwitch = String.valueOf(floatLogo.getDisplay());
        AppInfo redbag  = data.getAppInfoHolder().getAppInfo();
        redPacketLogoUrl  = redbag.getFullIconUrl();
        redPacketLeftUrl  = redbag.getLeftIconUrl();
        redPacketRightUrl = redbag.getRightIconUrl();
        // top_scroll is the notice bar of both the login and the activation dialog
        TitleInfo topScroll = data.getTitleInfo();
        NoticeInfo.noticeText = com.ck.framework.config.SdkConfig.noticeContent = topScroll.getTitleMain();
        NoticeInfo.noticeUrl = UrlConfig.newsUrl = com.ck.framework.config.SdkConfig.noticeUrl
                = com.ck.framework.config.UrlConfig.commonWebUrl = topScroll.getTitleSub();
        AuthConfig.authSdkInfo = data.getLinkText();
        // web_page.kf, the customer service page
        ChannelWebConfig.serviceUrl = data.getParamInfo().getKfUrl();
    }
}
