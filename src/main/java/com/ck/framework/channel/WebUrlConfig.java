/*
 * The page that the user centre opens when AccountConfig.showPendingWebPage is set.
 */
package com.ck.framework.channel;

public class WebUrlConfig {

    public static String pendingHtmlUrl = "";
}
