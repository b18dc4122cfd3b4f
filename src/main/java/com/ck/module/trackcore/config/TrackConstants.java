/*
 * Gathers the event type names, level numbers, version strings, a header name, and the
 * SharedPreferences file name and keys used by the tracking code.
 */
package com.ck.module.trackcore.config;

public final class  TrackConstants{
    public static final String eventActive = "active";
    public static final String eventRole = "role";
    public static final String eventSdkDot = "sdkDot";
    public static final String eventSdkRun = "sdkRuning";
    public static final String eventSdkRunErr = "sdkRunError";
    public static final String eventGyroChange = " gyroChange";
    public static final String eventCacheDeviceInfo = "cacheDeviceInfo";
    public static final String eventRoleTask = "roleTask";
    public static final String eventTomorrowLogin = "tomorrow_login";
    /**
     * Level values as defined: levelOne and levelTwo both hold 1, levelTwoAlt holds 2, and
     * levelThree holds 3.
     */
    public static final int levelZero = 0;
    public static final int levelOne = 1;
    public static final int levelTwo = 1;
    public static final int levelTwoAlt = 2;
    public static final int levelThree = 3;
    /**
     * Version values are kept as strings, so any comparison of them is textual, not numeric.
     */
    public static final String sdkVersion = "1.0.7";
    public static final String dataVersion = "1.5";
    public static final String protocolVersion = "1.1";
    public static final String versionHeader = "X-RData-Ver";
    /**
     * PrefStore opens this file and reads and writes under the key constants below; changing a
     * value leaves data stored under the old name unread.
     */
    public static final String prefName = "sjoy_pref";
    public static final String devKey = "dev";
    public static final String deviceMacKey = "device_mac";
    public static final String deviceAndroidIdKey = "device_android_id";
    public static final String deviceImeiKey = "device_imei";
    public static final String deviceOaidKey = "device_oaid";
    public static final String sdkRunIdKey = "sdk_run_id";
    public static final String networkSonarKey = "network_sonar";
    public static final String sdkGyroKey = "sdk_gyro";
    public static final String appKeyKey = "app_key";
}
