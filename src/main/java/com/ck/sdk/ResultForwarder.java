/*
 * Wraps the caller's init callback: failures pass straight through, and a success first notifies
 * GdtTrackerImpl, using the SdkImpl's current context, then forwards the same bundle.
 */
package com.ck.sdk;

import android.os.Bundle;

import com.ck.framework.callback.RSResultCallback;
import com.ck.module.gdt.GdtTrackerImpl;

class ResultForwarder implements RSResultCallback {
    final RSResultCallback callback;
    final SdkImpl sdkImpl;

    ResultForwarder(SdkImpl sdkImpl, RSResultCallback callback) {
        this.sdkImpl = sdkImpl;
        this.callback = callback;
    }

    @Override
    public void onFail(String errorMessage) {
        callback.onFail(errorMessage);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        GdtTrackerImpl.getInstance(sdkImpl.context).onAppStart();
        callback.onSuccess(bundle);
    }
}
