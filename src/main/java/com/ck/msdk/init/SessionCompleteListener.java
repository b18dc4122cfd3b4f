/*
 * Dismiss callback that, once its dialog closes, passes the stored handle and the ResponseData
 * captured at construction to the static SdkInitHandle.checkUpdate.
 */
package com.ck.msdk.init;

import com.ck.module.init.model.ResponseData;
import com.ck.module.update.DismissCallback;

class SessionCompleteListener implements DismissCallback {
    final SdkInitHandle api;
    final ResponseData session;

    SessionCompleteListener(SdkInitHandle handle, ResponseData responseData) {
        this.api = handle;
        this.session = responseData;
    }

    @Override
    public void onDismissed() {
        SdkInitHandle.checkUpdate(api, session);
    }
}
