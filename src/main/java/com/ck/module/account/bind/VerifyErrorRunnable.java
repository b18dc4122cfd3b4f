/*
 * Posted by VerifyCallback on failure; on the handler's thread it shows the failure message
 * through showError2.
 */
package com.ck.module.account.bind;

class VerifyErrorRunnable implements Runnable{

    final VerifyCallback callback;
    final String msg;

    VerifyErrorRunnable(VerifyCallback callback, String msg) {
        this.callback = callback;
        this.msg = msg;
    }

    @Override
    public void run() {
        callback.page.showError2(msg);
    }
}
