/*
 * Device identifiers of the tracking module, each read once and then kept in PrefStore. The
 * device id is the MD5 of the android id and MAC, or of a random UUID when both are empty.
 */
package com.ck.module.trackcore.util;

import android.content.Context;
import android.text.TextUtils;

import com.ck.module.trackcore.config.PrefStore;
import com.ck.open.common.DeviceUtils;
import com.ck.open.common.PhoneUtils;

import java.util.UUID;

public class IdentifierUtils {
    private static IdentifierUtils instance;

    private IdentifierUtils() {
    }

    public static synchronized IdentifierUtils getInstance() {
        if (instance == null) {
            instance = new IdentifierUtils();
        }
        return instance;
    }

    public String getDeviceId(Context context) {
        String deviceId = PrefStore.getDev(context);
        if (TextUtils.isEmpty(deviceId)) {
            String seed = DeviceInfoUtils.getAndroidId(context) + getMac(context);
            if (TextUtils.isEmpty(seed)) {
                seed = UUID.randomUUID().toString();
            }
            deviceId = DeviceInfoUtils.digest(seed);
            PrefStore.setDev(context, deviceId);
        }
        return deviceId;
    }

    public String getMac(Context context) {
        String mac = PrefStore.getDeviceMac(context);
        if (TextUtils.isEmpty(mac)) {
            mac = DeviceUtils.getMacAddress(context);
            PrefStore.setDeviceMac(context, mac);
        }
        return mac;
    }

    public String getImei(Context context) {
        String imei = PrefStore.getDeviceImei(context);
        if (TextUtils.isEmpty(imei)) {
            try {
                imei = PhoneUtils.getIMEI(context);
            } catch (Exception e) {
                // READ_PHONE_STATE not granted
                e.printStackTrace();
            }
            if (imei == null) {
                imei = "";
            }
            PrefStore.setDeviceImei(context, imei);
        }
        return imei;
    }
}
