/*
 * Initialises the TTAdSdk library at most once and exposes its ad manager. init forwards to
 * initSdk, which builds a TTAdConfig from the app id and debug flag. It logs the outcome and
 * reports it through the caller's CkInitCallback.
 */
package com.ck.module.csjad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ck.module.csjad.api.CkInitCallback;
import com.ck.module.csjad.log.AdLog;

public class CsjSdkHelper {
    /**
     * Set right after TTAdSdk.init is called, not in its callbacks. Any later init call therefore
     * returns at once and its callback is never invoked, even if the first init fails.
     */
    private static boolean initialized = false;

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
        if (!initialized) {
            TTAdSdk.init(context, buildConfig(appId, isDebug), new TTAdSdk.InitCallback() {
                @Override
                public void fail(int code, String msg) {
                    AdLog.log("CSJSDK init fail:  code = " + code + " msg = " + msg);
                    callback.fail(code, msg);
                }

                @Override
                public void success() {
                    AdLog.log(new StringBuilder().append("CSJSDK init success: ").append(TTAdSdk.isInitSuccess()).toString());
                    callback.success();
                }
            });
            initialized = true;
        }
    }

    public static void init(Context context, String appId, boolean isDebug, CkInitCallback initCallback) {
        initSdk(context, appId, isDebug, initCallback);
    }
}
