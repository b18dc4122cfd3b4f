/*
 * Wraps the user listener registered with LoginManager. Failures pass through unchanged. A success
 * clears the user unique id in both trackers, forwards the bundle and then clears pending order
 * data.
 */
package com.ck.sdk;

import android.os.Bundle;

import com.ck.framework.callback.RSResultCallback;
import com.ck.module.gdt.GdtTrackerImpl;
import com.ck.module.pay.OrderPayHelper;
import com.ck.module.toutiao.ToutiaoTrackerImpl;

class ClearingResultCallback implements RSResultCallback {
    final RSResultCallback callback;
    final SdkImpl sdkImpl;
    ClearingResultCallback(SdkImpl sdkImpl, RSResultCallback callback) {
        this.sdkImpl = sdkImpl;
        this.callback = callback;
    }

    @Override
    public void onFail(String errorMessage) {
        callback.onFail(errorMessage);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        // Trackers are reset only when a context exists; the caller sees the success before the
        // pending order is cleared.
        if (sdkImpl.context != null) {
            ToutiaoTrackerImpl.getInstance(sdkImpl.context).setUserUniqueId(null);
            GdtTrackerImpl.getInstance(sdkImpl.context).setUserUniqueId(null);
        }
        callback.onSuccess(bundle);
        //清空一次支付信息
        OrderPayHelper.getInstance(sdkImpl.context).stopPolling();
    }
}
