/*
 * Passes the init request's HTTP result to SdkInitHandle. A failure passes the code and body to
 * onInitFailure. A success applies the data first, then caches the raw response string on a
 * ThreadPoolManager thread.
 */
package com.ck.msdk.init;

import com.ck.framework.callback.RSHttpCallback;
import com.ck.framework.util.ThreadPoolManager;

class ServerResponseCallback implements RSHttpCallback {
    final SdkInitHandle api;

    ServerResponseCallback(SdkInitHandle handle) {
        this.api = handle;
    }

    @Override
    public void onFail(int code, String responseString) {
        api.onInitFailure(code, responseString);
    }

    @Override
    public void onSuccess(String responseString) {
        api.applyInitData(responseString);
        ThreadPoolManager.getInstance().execute(new CacheWriteTask(this, responseString));
    }
}
