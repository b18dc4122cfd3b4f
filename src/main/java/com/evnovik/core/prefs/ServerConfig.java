/*
 * Where traces are uploaded to: the upload URL that AppEventLog.init takes from InitConfig.
 */
package com.evnovik.core.prefs;

public final class ServerConfig {

    public static String upLoadUrl = "";

    private ServerConfig() {
    }
}
