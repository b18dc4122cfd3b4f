/*
 * The SDK's device id ("dev"): made once from the OAID, or when there is none the android id, or
 * else a random id, as a lowercase MD5, and kept in the SDK's preferences.
 */
package com.evnovik.core.util;

import android.content.Context;
import android.text.TextUtils;

import com.ck.open.common.DeviceUtils;
import com.ck.open.common.EncryptUtils;
import com.evnovik.core.prefs.PrefsHelper;

import java.util.UUID;

public class DeviceIdProvider {

    private static final DeviceIdProvider instance = new DeviceIdProvider();

    public static DeviceIdProvider getInstance() {
        return instance;
    }

    public synchronized String getDeviceId(Context context) {
        String dev = PrefsHelper.getDev(context);
        if (TextUtils.isEmpty(dev)) {
            // getDeviceOaid reads "0" while no OAID is stored
            String seed = PrefsHelper.getDeviceOaid(context);
            if ("0".equals(seed) || TextUtils.isEmpty(seed)) {
                seed = PrefsHelper.getDeviceAndroidId(context);
                if (TextUtils.isEmpty(seed)) {
                    seed = DeviceUtils.getAndroidID(context);
                    PrefsHelper.setDeviceAndroidId(context, seed);
                }
            }
            if (TextUtils.isEmpty(seed)) {
                seed = UUID.randomUUID().toString();
            }
            dev = EncryptUtils.encryptMD5ToString(seed).toLowerCase();
            PrefsHelper.setDev(context, dev);
        }
        return dev;
    }

    /**
     * The stored id, "" until getDeviceId has made one.
     */
    public String getDev(Context context) {
        return PrefsHelper.getDev(context);
    }
}
