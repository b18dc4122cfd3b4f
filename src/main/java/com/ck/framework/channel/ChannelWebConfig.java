/*
 * The customer service page (web_page.kf); WebNormalView opens it without its own header.
 */
package com.ck.framework.channel;

public class ChannelWebConfig {

    public static String serviceUrl = "";
}
