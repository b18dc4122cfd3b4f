/*
 * Stand-in for the phone helpers of the utility bundle under com.ck.open.common: the IMEI from the
 * TelephonyManager (needs READ_PHONE_STATE; newer systems refuse it with a SecurityException).
 */
package com.ck.open.common;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public final class PhoneUtils {

    private PhoneUtils() {
    }

    public static String getIMEI(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return "";
        }
        return Build.VERSION.SDK_INT >= 26 ? manager.getImei() : manager.getDeviceId();
    }
}
