/*
 * Tells an emulator from a device by the system properties that emulator images set, read through
 * ShellExecutor. The one instance is held by ShellLoaderHolder.
 */
package com.ck.framework.util.shell;

import android.content.Context;
import android.text.TextUtils;

public class ShellLoader {
    ShellLoader() {
    }

    public static ShellLoader getInstance() {
        return ShellLoaderHolder.instance;
    }

    public boolean isEmulator(Context context) {
        ShellExecutor executor = ShellExecutor.getInstance();
        if ("1".equals(executor.getSystemProperty("ro.kernel.qemu"))) {
            return true;
        }
        String hardware = executor.getSystemProperty("ro.hardware");
        return !TextUtils.isEmpty(hardware) && (hardware.contains("goldfish") || hardware.contains("ranchu"));
    }
}
