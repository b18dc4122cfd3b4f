/*
 * Resumes init by parsing the stored SdkInitHandle.initData once the splash dialog reports its
 * dismissal.
 */
package com.ck.msdk.init;

import com.ck.module.dialog.SplashCallback;

class SplashDismissListener implements SplashCallback {

    final SdkInitHandle host;

    SplashDismissListener(SdkInitHandle host) {
        this.host = host;
    }

    @Override
    public void onDismissed() {
        host.parseInitResponse(SdkInitHandle.initData);
    }
}
