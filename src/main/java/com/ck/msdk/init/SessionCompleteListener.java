/*
 * Dismiss callback that, once the update dialog closes, goes on with the init chain: the stored
 * handle's processDialogConfig with the ResponseData captured at construction.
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
        api.processDialogConfig(session);
    }
}
