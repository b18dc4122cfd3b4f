/*
 * Stand-in for the app helpers of the utility bundle under com.ck.open.common: the version of the
 * host app from its PackageInfo, and ending the app's process.
 */
package com.ck.open.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppUtils {

    private AppUtils() {
    }

    /** versionName of the host app, or "" when the package is not found. */
    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** versionCode of the host app, or -1 when the package is not found. */
    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? -1 : info.versionCode;
    }

    /** Ends the app by killing its own process. */
    public static void exitApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
