/*
 * Produces a device id that stays the same across calls by caching every piece in AppConfig.
 * getDeviceId returns the stored id unless it is empty or equals one particular value, and in that
 * case buildDeviceId derives a new id from the first usable identifier and MD5-hashes it. The MAC,
 * IMEI and android id getters each try the AppConfig copy first, fall back to a system lookup and
 * write the result back. All access goes through the lazily created singleton.
 */
package com.ck.framework.device;

import android.content.Context;
import android.text.TextUtils;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.RandomIdGenerator;
import com.ck.open.common.DeviceUtils;
import com.ck.open.common.EncryptUtils;
import com.ck.open.common.PhoneUtils;
import com.ck.plugin.permission.RsdkPermissions;

public class DeviceIdentifier {

    private static final String MAC_SUFFIX = "_Mac";
    private static final String UTS_FILE_SUFFIX = ".uts";
    private static final String FALLBACK_SEED = "p9tjq0mbitlr";
    private static final String READ_PHONE_STATE_PERMISSION = "android.permission.READ_PHONE_STATE";

    /**
     * getInstance reads this field without a lock. createInstance checks it again inside the class
     * lock, so a second caller arriving at the same time does not replace the first instance.
     */
    private static volatile DeviceIdentifier instance;

    private DeviceIdentifier() {
    }

    public static DeviceIdentifier getInstance() {
        return instance == null ? createInstance() : instance;
    }

    private static DeviceIdentifier createInstance() {
        synchronized (DeviceIdentifier.class) {
            if (instance == null) {
                instance = new DeviceIdentifier();
            }
            return instance;
        }
    }

    private String getDeviceManufacturer() {
        String manufacturer = DeviceUtils.getManufacturer();
        return TextUtils.isEmpty(manufacturer) ? "Device" : manufacturer;
    }

    // Combines the first usable identifier (uts id, IMEI, MAC, android id or a random id) with the MAC and hashes it.
    private String buildDeviceId(Context context) {
        String macAddress = "";
        String rawMacAddress = "";
        String result = "";

        try {
            rawMacAddress = getMacAddress(context);
            // The MAC is kept only if JsonUtils.isValidMac accepts it, and otherwise it stays ""
            // and adds nothing to the concatenations below.
            if (JsonUtils.isValidMac(rawMacAddress)) {
                macAddress = rawMacAddress.replaceAll("[^\\w]", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            macAddress = rawMacAddress;
        }

        String utsId = AppConfig.getUtsId(context);
        if (JsonUtils.isValidUtsId(utsId)) {
            result = utsId + macAddress;
        } else {
            // This starts from the utsId that just failed validation, so without READ_PHONE_STATE
            // the IMEI check below runs on that value instead of a real IMEI.
            String imei = utsId;
            try {
                if (RsdkPermissions.hasPermissions(context, READ_PHONE_STATE_PERMISSION)) {
                    imei = getImei(context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (JsonUtils.isValidImei(imei)) {
                result = imei + macAddress;
            } else if (JsonUtils.isValidMac(macAddress)) {
                // With no IMEI, a valid MAC is used twice, so "020000aabbcc" gives
                // "020000aabbcc020000aabbcc" before hashing.
                result = macAddress + macAddress;
            } else {
                String androidId = getAndroidId(context);
                if (JsonUtils.isValidAndroidId(androidId)) {
                    result = androidId + macAddress;
                } else {
                    // A random id is the last resort, and it stays stable only because getDeviceId
                    // saves the hashed result.
                    result = RandomIdGenerator.generateId();
                }
            }
        }

        return EncryptUtils.encryptMD5ToString(result);
    }

    public String getDeviceId(Context context) {
        String deviceId = AppConfig.getDeviceId(context);
        // A stored id equal to this value, compared in lowercase, is treated as missing and
        // rebuilt.
        if (TextUtils.isEmpty(deviceId) || deviceId.toLowerCase().equals("1e4a1b03d1b6cd8a174a826f76e009f4")) {
            deviceId = buildDeviceId(context);
        }
        // The id is saved on every call, even when it was just read back, and the caller gets the
        // lowercase form while the store keeps the original case.
        AppConfig.saveDeviceId(context, deviceId);
        return deviceId.toLowerCase();
    }

    public String getMacAddress(Context context) {
        String macAddress = AppConfig.getMacAddress(context);
        if (TextUtils.isEmpty(macAddress)) {
            try {
                macAddress = DeviceUtils.getMacAddress(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(macAddress)) {
            return "";
        }
        // Only letters, digits and underscores are kept, so "02:00:00:aa:bb:cc" is cached and
        // returned as "020000aabbcc".
        macAddress = macAddress.replaceAll("[^\\w]", "");
        AppConfig.saveMacAddress(context, macAddress);
        return macAddress;
    }

    public String getImei(Context context) {
        String imei = AppConfig.getImei(context);
        if (TextUtils.isEmpty(imei)) {
            try {
                if (RsdkPermissions.hasPermissions(context, READ_PHONE_STATE_PERMISSION)) {
                    imei = PhoneUtils.getIMEI(context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An empty result is returned as "" and not cached, so the next call tries the lookup
        // again.
        if (TextUtils.isEmpty(imei)) {
            return "";
        }

        imei = imei.replaceAll("[^\\w]", "");
        AppConfig.saveImei(context, imei);
        return imei;
    }

    public String getAndroidId(Context context) {
        String androidId = AppConfig.getAndroidId(context);
        if (TextUtils.isEmpty(androidId)) {
            androidId = DeviceUtils.getAndroidID(context);
        }
        // Unlike the MAC and IMEI getters, the value is saved with no empty check and no character
        // stripping.
        AppConfig.saveAndroidId(context, androidId);
        return androidId;
    }
}
