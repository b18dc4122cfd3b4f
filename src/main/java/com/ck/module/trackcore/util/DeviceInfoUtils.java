/*
 * Reads the device facts that go into the DeviceActiveV15 and ClientNetWorkSonar messages. Sizes
 * are in bytes; a value that cannot be read comes back as "" or 0.
 */
package com.ck.module.trackcore.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ck.module.trackcore.bean.DeviceActive;
import com.ck.module.trackcore.config.PrefStore;
import com.ck.module.trackcore.config.TrackConstants;
import com.ck.open.common.AppUtils;
import com.ck.open.common.DeviceUtils;
import com.ck.open.common.EncryptUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Every method is static. All of them read the system on each call except getAndroidId, which
 * keeps its value in PrefStore.
 */
public class DeviceInfoUtils {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Returns ANDROID_VALUE of DeviceActive.OsType on every device.
     */
    public static int getOsValue() {
        return DeviceActive.OsType.ANDROID_VALUE;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Returns the tracking module's own version constant from TrackConstants, which is separate
     * from the host app's version read by getAppVersion.
     */
    public static String getSdkVersion() {
        return TrackConstants.sdkVersion;
    }

    /**
     * MemTotal of /proc/meminfo, which gives it in kB.
     */
    public static long getMemoryTotal() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    // Strips every non-digit, so "MemTotal:  3896744 kB" gives 3896744, and times
                    // 1024 that is 3990265856 bytes. If there is no MemTotal line or the read
                    // fails, the result is 0.
                    return Long.parseLong(line.replaceAll("\\D", "")) * 1024;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getCpuArchitecture() {
        // Android lists the most preferred ABI first; an empty array gives "".
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Total size in bytes of the partition that holds the data directory, not its free space;
     * unlike the other readers, there is no catch here.
     */
    public static long getDiskSize() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getTotalBytes();
    }

    /**
     * "wifi", the mobile subtype name such as "LTE" ("mobile" when it has none), or "none" without
     * a connection.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing ConnectivityManager, no active network and a network that is not connected all
        // give "none".
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        String subtype = info.getSubtypeName();
        // For example, a mobile network whose subtype name is empty returns "mobile".
        return TextUtils.isEmpty(subtype) ? "mobile" : subtype;
    }

    public static String getAndroidId(Context context) {
        // The stored value wins. The system is asked only when the stored value is empty, and its
        // answer is then saved, so later calls return the saved value. An empty answer is saved
        // too, so the next call asks the system again.
        String androidId = PrefStore.getDeviceAndroidId(context);
        if (TextUtils.isEmpty(androidId)) {
            androidId = DeviceUtils.getAndroidID(context);
            PrefStore.setDeviceAndroidId(context, androidId);
        }
        return androidId;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getAppVersion(Context context) {
        return AppUtils.getAppVersionName(context);
    }

    public static int getAppVersionCode(Context context) {
        return AppUtils.getAppVersionCode(context);
    }

    public static String getCarrierInfo(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    public static String getCountryCode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = manager == null ? "" : manager.getNetworkCountryIso();
        // When the network country ISO is empty, for example with no SIM, the locale's country is
        // used instead. The network value is usually lowercase and Locale.getCountry is uppercase,
        // so the case of the result depends on which source gave it.
        return TextUtils.isEmpty(country) ? Locale.getDefault().getCountry() : country;
    }

    /**
     * Lowercase MD5 hex of text.
     */
    public static String digest(String text) {
        // Lowercasing gives the same hex whatever case EncryptUtils returns.
        return EncryptUtils.encryptMD5ToString(text).toLowerCase();
    }
}
