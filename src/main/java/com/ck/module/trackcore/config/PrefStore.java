/*
 * Persists device identifiers, the app key, the SDK run id and the gyro switch in one private
 * SharedPreferences file named TrackConstants.prefName, each under its own TrackConstants key.
 * Setters go through putString or putBoolean, and getters through getString2 or getBoolean2, which
 * fetch the preferences on every call. Writes use apply(), so the new value is readable at once
 * while the disk write finishes in the background.
 */
package com.ck.module.trackcore.config;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefStore {
    private static void putString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(
                TrackConstants.prefName, Context.MODE_PRIVATE);
        // apply() gives no result, so a failed disk write is not reported back to the caller.
        sp.edit().putString(key, value).apply();
    }

    private static String getString2(Context context, String key, String defValue) {
        return context.getSharedPreferences(TrackConstants.prefName, Context.MODE_PRIVATE)
                .getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(
                TrackConstants.prefName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * Public like putBoolean, so callers can store flags under keys other than the ones this class
     * wraps.
     */
    public static boolean getBoolean2(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(TrackConstants.prefName, Context.MODE_PRIVATE)
                .getBoolean(key, defValue);
    }

    public static void setDev(Context context, String dev) {
        putString(context, TrackConstants.devKey, dev);
    }

    public static String getDev(Context context) {
        // Returns "" when nothing was stored; the other string getters do the same except
        // getSdkRunId.
        return getString2(context, TrackConstants.devKey, "");
    }

    public static void setDeviceMac(Context context, String mac) {
        putString(context, TrackConstants.deviceMacKey, mac);
    }

    public static String getDeviceMac(Context context) {
        return getString2(context, TrackConstants.deviceMacKey, "");
    }

    public static void setDeviceImei(Context context, String imei) {
        putString(context, TrackConstants.deviceImeiKey, imei);
    }

    public static String getDeviceImei(Context context) {
        return getString2(context, TrackConstants.deviceImeiKey, "");
    }

    public static void setDeviceOaid(Context context, String oaid) {
        putString(context, TrackConstants.deviceOaidKey, oaid);
    }

    public static String getDeviceOaid(Context context) {
        return getString2(context, TrackConstants.deviceOaidKey, "");
    }

    public static void setSdkRunId(Context context, String runId) {
        putString(context, TrackConstants.sdkRunIdKey, runId);
    }

    public static String getSdkRunId(Context context) {
        // Unlike the other string getters, the default is "0", so before setSdkRunId runs this
        // reads "0" rather than an empty string.
        return getString2(context, TrackConstants.sdkRunIdKey, "0");
    }

    public static void setAppKey(Context context, String appKey) {
        putString(context, TrackConstants.appKeyKey, appKey);
    }

    public static String getAppKey(Context context) {
        return getString2(context, TrackConstants.appKeyKey, "");
    }

    public static void setDeviceAndroidId(Context context, String androidId) {
        putString(context, TrackConstants.deviceAndroidIdKey, androidId);
    }

    public static String getDeviceAndroidId(Context context) {
        return getString2(context, TrackConstants.deviceAndroidIdKey, "");
    }

    public static void setGyroEnabled(Context context, boolean enabled) {
        putBoolean(context, TrackConstants.sdkGyroKey, enabled);
    }

    public static boolean isGyroEnabled(Context context) {
        // Defaults to true, so the gyro switch reads as on until setGyroEnabled(false) has been
        // stored.
        return getBoolean2(context, TrackConstants.sdkGyroKey, true);
    }
}
