/*
 * The scrolling notice of the activation dialog: the same top_scroll text and url as
 * channel.NoticeInfo, filled by ChannelConfig.applyResponse.
 */
package com.ck.framework.config;

public class SdkConfig {

    public static String noticeContent = "", noticeUrl = "";
}
