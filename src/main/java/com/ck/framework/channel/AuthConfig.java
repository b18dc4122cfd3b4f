/*
 * The key of the carrier one-click login SDK, from one_click_auth_config in the init reply; empty
 * when the reply gives none, and then the one-click login is not offered.
 */
package com.ck.framework.channel;

public class AuthConfig {

    public static String authSdkInfo = "";
}
