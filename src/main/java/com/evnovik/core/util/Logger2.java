/*
 * The SDK's debug log. LoggerBuilder.build switches it on or off for the whole process; log writes
 * to Logcat only while it is on.
 */
package com.evnovik.core.util;

import android.util.Log;

public class Logger2 {

    private static final String TAG = "EvnoVik";
    private static boolean debug = false;

    private Logger2() {
    }

    public static void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }

    public static class LoggerBuilder {
        private boolean debug;

        public LoggerBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Logger2 build() {
            Logger2.debug = debug;
            return new Logger2();
        }
    }
}
