/*
 * The scrolling notice of the login dialog, from top_scroll in the init reply; the bar shows only
 * when both are set.
 */
package com.ck.framework.channel;

public class NoticeInfo {

    public static String noticeText = "", noticeUrl = "";
}
