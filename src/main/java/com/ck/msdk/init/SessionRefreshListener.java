/*
 * Behaves the same as SessionCompleteListener: onDismissed passes the stored SdkInitHandle and
 * ResponseData to the static SdkInitHandle.checkUpdate.
 */
package com.ck.msdk.init;

import com.ck.module.init.model.ResponseData;
import com.ck.module.update.DismissCallback;

class SessionRefreshListener implements DismissCallback {
    final SdkInitHandle api;
    final ResponseData session;

    SessionRefreshListener(SdkInitHandle handle, ResponseData responseData) {
        this.api = handle;
        this.session = responseData;
    }

    @Override
    public void onDismissed() {
        SdkInitHandle.checkUpdate(api, session);
    }
}
