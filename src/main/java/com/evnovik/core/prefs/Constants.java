/*
 * Holds the fixed strings and numbers the SDK shares: the preference file and key names read by
 * PrefsHelper, the ini file name whose presence makes initMSASdk skip MSA setup, version strings,
 * and the event names and field keys.
 */
package com.evnovik.core.prefs;

@SuppressWarnings("CanBeFinal")
public final class Constants {

    public static final int VERSION_CODE = 1;

    public static final String RDATA_VERSION_OLD = "1.0";
    /**
     * RDATA_VERSION_OLD and RDATA_VERSION are the two data version strings kept beside this header
     * name.
     */
    public static final String RDATA_VERSION_HEADER = "X-RData-Ver";
    public static final String RDATA_VERSION = "1.1";

    public static final String SDK_VERSION = "6.0.0";
    public static final String INIT_FILE_NAME = "sjoys_app.ini";

    public static final String PREF_APP_KEY = "app_key";
    public static final String PREF_DEVICE_ANDROID_ID = "device_android_id";
    public static final String PREF_DEVICE_OAID = "device_oaid";
    public static final String PREF_DEVICE_MAC = "device_mac";
    public static final String PREF_DEVICE_IMEI = "device_imei";
    public static final String PREF_SDK_IS_TEST = "sdk_is_test";

    /**
     * All the PREF_ keys above, and PREF_DEV, live in this one file, so renaming it leaves values
     * stored earlier unread.
     */
    public static final String PREF_NAME = "sjoy_pref";
    public static final String PREF_DEV = "dev";



    public static final String ERROR_TRACE_EVENT = "ErrorTrace";
    public static final String DEVICE_TRACE_EVENT = "DeviceTrace";
    public static final String ROLE_TRACE_EVENT = "RoleTrace";

    public static final String KEY_ROLE_INFO = "roleInfoStr";

    public static final String KEY_EVENT = "event";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_CCH_ID = "cch_id";
    /**
     * Same names as KEY_APP_ID and KEY_CCH_ID without the underscore.
     */
    public static final String KEY_APP_ID_ALT = "appid";
    public static final String KEY_CCH_ID_ALT = "cchid";
    public static final String KEY_DEVICE_NODE_INFO = "deviceNodeInfoStr";
    public static final String KEY_COMMON_INFO = "commonInfoStr";
    public static final String KEY_EVENT_ERROR_INFO = "eventErrorInfoStr";

    public static final String KEY_SIGN = "sign";
    public static final String KEY_NONCE = "nonce";
    public static final String KEY_VERSION = "version";
    public static final String KEY_TS = "ts";
    public static final String KEY_TRACK_EVENT = "trackEvent";

    public static final String KEY_TIME = "time";

}
