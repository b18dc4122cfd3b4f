/*
 * Stand-in for the process helpers of the utility bundle under com.ck.open.common: the name of the
 * process this code runs in.
 */
package com.ck.open.common;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

public final class ProcessUtils {

    private ProcessUtils() {
    }

    /** The current process name, or "" when no source gives it. */
    public static String getCurrentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28 && !TextUtils.isEmpty(Application.getProcessName())) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return "";
    }
}
