/*
 * Device and app facts for the trace messages, the check for a file among the app's assets, and
 * the payload framing: encode puts the two-byte format version ("01") before the message bytes,
 * and decode takes it off again.
 */
package com.evnovik.core.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.ck.open.common.AppUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class CommonUtils {

    private static final int VERSION_LENGTH = 2;
    private static final String THERMAL_ZONE = "/sys/class/thermal/thermal_zone0/";

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getCpuArchitecture() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static String getAppVersion(Context context) {
        return AppUtils.getAppVersionName(context);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * A new id for one trace.
     */
    public static String newTraceId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Total RAM in bytes.
     */
    public static long getTotalMemory(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.totalMem;
    }

    /**
     * The type and the temperature in millidegrees Celsius of the first thermal zone, for example
     * ["battery", "45300"]; empty when they cannot be read.
     */
    public static List<String> getTemperatureInfo() {
        List<String> info = new ArrayList<>();
        try (BufferedReader type = new BufferedReader(new FileReader(THERMAL_ZONE + "type"));
             BufferedReader temp = new BufferedReader(new FileReader(THERMAL_ZONE + "temp"))) {
            info.add(type.readLine().trim());
            info.add(temp.readLine().trim());
        } catch (Exception e) {
            info.clear();
        }
        return info;
    }

    /**
     * True when the app ships the file in its assets.
     */
    public static boolean fileExists(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static byte[] encode(byte[] version, byte[] data) {
        byte[] result = Arrays.copyOf(version, version.length + data.length);
        System.arraycopy(data, 0, result, version.length, data.length);
        return result;
    }

    public static byte[] decode(byte[] data) {
        return Arrays.copyOfRange(data, VERSION_LENGTH, data.length);
    }
}
