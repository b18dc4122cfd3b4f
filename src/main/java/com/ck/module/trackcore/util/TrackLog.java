/*
 * Logger of the tracking module. Both methods print only after NetConfigBuilder.build has made an
 * instance with logging enabled; TrackManager keeps that instance as its sdkClient.
 */
package com.ck.module.trackcore.util;

import android.util.Log;

public class TrackLog {
    private static final String TAG = "ChuKaiTrack";
    private static boolean enabled = false;

    TrackLog(boolean enableLog) {
        enabled = enableLog;
    }

    public static void debug(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }

    public static void log(String msg) {
        if (enabled) {
            Log.i(TAG, msg);
        }
    }
}
