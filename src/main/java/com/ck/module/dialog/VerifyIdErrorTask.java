/*
 * Main-thread task that shows the failure message from the user-info submission as a short toast.
 */
package com.ck.module.dialog;

class VerifyIdErrorTask implements Runnable {
    final VerifyIdCallback callback;
    final String message;

    VerifyIdErrorTask(VerifyIdCallback verifyIdCallback, String str) {
        this.callback = verifyIdCallback;
        this.message = str;
    }

    public void run() {
        this.callback.dialog.showToast(this.message);
    }
}
