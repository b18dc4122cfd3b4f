/*
 * Web dialog callback with an empty onDismissed, used by the login flow where dismissal needs no
 * follow-up.
 */
package com.ck.msdk.init;

import com.ck.module.dialog.WebDialogCallback;

class NoOpListener implements WebDialogCallback {
    @Override
    public void onDismissed() {
        // 空实现
    }
}
