/*
 * Stands in for the Umeng common SDK's UMConfigure. The stand-in sends no statistics, so the
 * app key, channel and settings are accepted and nothing is kept.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
