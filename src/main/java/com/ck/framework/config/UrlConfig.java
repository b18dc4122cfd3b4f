/*
 * The page that a tap on the activation dialog's notice opens: the top_scroll url.
 */
package com.ck.framework.config;

public class UrlConfig {

    public static String commonWebUrl = "";
}
