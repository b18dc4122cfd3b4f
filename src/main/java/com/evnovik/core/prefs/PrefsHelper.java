/*
 * Reads and writes SDK settings in one private SharedPreferences file named by
 * Constants.PREF_NAME, using key strings from Constants. Each public setter or getter pairs a key
 * with putString/getString or the boolean pair, and every call looks the file up again, so this
 * class holds no instance or cache. Writes go through apply, which updates the in-memory copy at
 * once and saves to disk in the background, so a get right after a set sees the new value.
 */
package com.evnovik.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

@SuppressWarnings({"unused", "WeakerAccess"})
public class PrefsHelper {

    public static void setDeviceAndroidId(Context context, String value) {
        putString(context,Constants.PREF_DEVICE_ANDROID_ID, value);
    }

    public static String getDeviceAndroidId(Context context) {
        return getString(context, Constants.PREF_DEVICE_ANDROID_ID, "");
    }

    public static void setDeviceImei(Context context, String value) {
        putString(context,Constants.PREF_DEVICE_IMEI, value);
    }

    public static String getDeviceImei(Context context) {
        return getString(context, Constants.PREF_DEVICE_IMEI, "");
    }

    public static void setDeviceOaid(Context context, String value) {
        putString(context,Constants.PREF_DEVICE_OAID, value);
    }

    public static String getDeviceOaid(Context context) {
        // Unlike the other string getters, which fall back to an empty string, the OAID falls back
        // to "0", so an OAID that was never stored reads as "0".
        return getString(context, Constants.PREF_DEVICE_OAID, "0");
    }

    public static void setDeviceMac(Context context, String value) {
        putString(context,Constants.PREF_DEVICE_MAC, value);
    }

    public static String getDeviceMac(Context context) {
        return getString(context, Constants.PREF_DEVICE_MAC, "");
    }

    public static boolean isSdkTest(Context context) {
        // Returns false until setSdkIsTest has stored a value.
        return getBoolean(context,Constants.PREF_SDK_IS_TEST, false);
    }

    public static void setSdkIsTest(Context context, boolean test) {
        putBoolean(context,Constants.PREF_SDK_IS_TEST, test);
    }

    public static String getAppKey(Context context) {
        return getString(context, Constants.PREF_APP_KEY, "");
    }

    public static void setAppKey(Context context, String appKey) {
        putString(context,Constants.PREF_APP_KEY, appKey);
    }

    public static void setDev(Context context, String value) {
        putString(context,Constants.PREF_DEV, value);
    }

    public static String getDev(Context context) {
        return getString(context,Constants.PREF_DEV, "");
    }

    private static String getString(Context context, String key, String defValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.PREF_NAME,
            Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defValue);
    }

    private static void putString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.PREF_NAME,
            Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // apply returns without waiting for the disk write, and a failed write is not reported to
        // the caller.
        editor.apply();
    }
    // Public, unlike putString, so callers may store a boolean under any key in the same file, not
    // only PREF_SDK_IS_TEST.
    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.PREF_NAME,
            Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    // The third argument is the default returned when the key is absent, not a value to store.
    public static boolean getBoolean(Context context, String key, boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.PREF_NAME,
            Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, value);
    }
}
