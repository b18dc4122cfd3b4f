/*
 * Keeps the difference between the server clock and the device clock. Until the server time is
 * set, currentTime is the device time in milliseconds.
 */
package com.ck.module.trackcore.util;

public class ServiceTimeSync {
    private static long offset = 0;

    public static void setServiceTime(long serviceTimeMs) {
        offset = serviceTimeMs - System.currentTimeMillis();
    }

    public static long currentTime() {
        return System.currentTimeMillis() + offset;
    }
}
