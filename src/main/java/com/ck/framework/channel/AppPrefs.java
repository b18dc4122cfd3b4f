/*
 * Device facts kept in the same preferences file as AppConfig: whether this device was found to
 * be an "emulator" or a "device" (empty until checked), and whether its user is exempt from
 * face verification, which is AppConfig's face-verified flag.
 */
package com.ck.framework.channel;

import android.content.Context;

import com.ck.framework.keys.KeyConstants;

public class AppPrefs {

	public static String getDeviceType(Context context) {
		return PrefsUtils.getStringPref(context, KeyConstants.DEVICE_EMULATOR, "");
	}

	public static void saveDeviceType(Context context, String type) {
		PrefsUtils.setStringPref(context, KeyConstants.DEVICE_EMULATOR, type);
	}

	public static boolean isVerifyExempt(Context context) {
		return AppConfig.isFaceVerified(context);
	}
}
