/*
 * Initialises the TTAdSdk library at most once and exposes its ad manager. init forwards to
 * initSdk, which builds a TTAdConfig from the app id and debug flag. It logs the outcome and
 * reports it through the caller's CkInitCallback.
 */
package com.ck.module.csjad;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ck.module.csjad.api.CkInitCallback;
import com.ck.module.csjad.log.AdLog;

public class CsjSdkHelper {
    /**
     * Set right before TTAdSdk.init is called and cleared again if init fails, so a later init
     * call retries. Callers arriving while init is running are queued and told the outcome.
     */
    private static boolean initialized = false;

    private static boolean initSuccess = false;

    private static final List<CkInitCallback> pendingCallbacks = new ArrayList<>();

    private static TTAdConfig buildConfig(String appId, boolean isDebug) {
        return new TTAdConfig.Builder().appId(appId).useTextureView(true).allowShowNotify(true).debug(isDebug).directDownloadNetworkType(4).supportMultiProcess(false).needClearTaskReset().build();
    }

    /**
     * Returns the library's manager directly. CsjRewardVideoAd uses it to create ad loaders and to
     * request permissions.
     */
    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    private static void initSdk(Context context, String appId, boolean isDebug, final CkInitCallback callback) {
        if (initSuccess) {
            callback.success();
            return;
        }
        pendingCallbacks.add(callback);
        if (!initialized) {
            initialized = true;
            TTAdSdk.init(context, buildConfig(appId, isDebug), new TTAdSdk.InitCallback() {
                @Override
                public void fail(int code, String msg) {
                    AdLog.log("CSJSDK init fail:  code = " + code + " msg = " + msg);
                    initialized = false;
                    List<CkInitCallback> callbacks = new ArrayList<>(pendingCallbacks);
                    pendingCallbacks.clear();
                    for (CkInitCallback c : callbacks) {
                        c.fail(code, msg);
                    }
                }

                @Override
                public void success() {
                    AdLog.log(new StringBuilder().append("CSJSDK init success: ").append(TTAdSdk.isInitSuccess()).toString());
                    initSuccess = true;
                    List<CkInitCallback> callbacks = new ArrayList<>(pendingCallbacks);
                    pendingCallbacks.clear();
                    for (CkInitCallback c : callbacks) {
                        c.success();
                    }
                }
            });
        }
    }

    public static void init(Context context, String appId, boolean isDebug, CkInitCallback initCallback) {
        initSdk(context, appId, isDebug, initCallback);
    }
}
