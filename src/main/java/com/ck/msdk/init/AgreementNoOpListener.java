/*
 * Web dialog callback whose dismissal does nothing; the stored SdkInitHandle is never read by this
 * class.
 */
package com.ck.msdk.init;

import com.ck.module.dialog.WebDialogCallback;

// 空的弹窗监听器
class AgreementNoOpListener implements WebDialogCallback {
    final SdkInitHandle api;

    AgreementNoOpListener(SdkInitHandle handle) {
        this.api = handle;
    }

    @Override
    public void onDismissed() {}
}
