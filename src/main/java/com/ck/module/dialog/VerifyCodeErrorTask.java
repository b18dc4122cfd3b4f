/*
 * Main-thread task that shows the failure message from the SMS code request as a short toast.
 */
package com.ck.module.dialog;

class VerifyCodeErrorTask implements Runnable {
    final VerifyCodeCallback callback;
    final String message;

    VerifyCodeErrorTask(VerifyCodeCallback verifyCodeCallback, String str) {
        this.callback = verifyCodeCallback;
        this.message = str;
    }

    public void run() {
        this.callback.dialog.showToast(this.message);
    }
}
