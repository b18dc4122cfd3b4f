/*
 * Behaves the same as SessionCompleteListener: onDismissed goes on with the stored SdkInitHandle's
 * processDialogConfig for the stored ResponseData.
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
        api.processDialogConfig(session);
    }
}
