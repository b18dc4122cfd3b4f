/*
 * The page that a tap on the login dialog's notice opens: the top_scroll url.
 */
package com.ck.framework.channel;

public class UrlConfig {

    public static String newsUrl = "";
}
