/*
 * Static entry point that hands each call straight to another component: AppEventLog for init and
 * the three report kinds, DeviceIdProvider for the device id, and OaidManager for MSA setup; the
 * class keeps no state of its own.
 */
package com.evnovik.core;

import android.content.Context;

import com.evnovik.core.constant.entity.EventDeviceNode;
import com.evnovik.core.constant.entity.EventGameError;
import com.evnovik.core.constant.entity.EventGameRole;
import com.evnovik.core.constant.entity.InitConfig;
import com.evnovik.core.prefs.Constants;
import com.evnovik.core.util.CommonUtils;
import com.evnovik.core.util.DeviceIdProvider;
import com.evnovik.core.util.Logger2;
import com.evnovik.core.util.OaidManager;

public final class EvnoVikHelper {

    /**
     * Private constructor blocks instances, since every member is static.
     */
    private EvnoVikHelper() {
    }

    public static String getSdKDev(Context context){
        return DeviceIdProvider.getInstance().getDev(context);
    }

    public static void initEvent(Context context,InitConfig initConfig){
        AppEventLog.init(context,initConfig);
    }

    public static void initMSASdk(Context context) {
        // MSA init is skipped when the ini file is present
        boolean debug = CommonUtils.fileExists(context,Constants.INIT_FILE_NAME);
        if (!debug) {
            Logger2.log("init MSASDK");
            // Reached only when the ini file is absent; the method has no guard of its own, so a
            // second call runs initEntry again.
            OaidManager.getInstance().getHelper().initEntry(context);
        }
    }

    public static void onEventGameError(EventGameError log) {
        AppEventLog.reportGameError(log);
    }

    public static void onEventDeviceNode(EventDeviceNode log) {
        AppEventLog.reportDeviceNode(log);
    }

    public static void onEventGameRole(EventGameRole log) {
        AppEventLog.reportGameRole(log);
    }
}
