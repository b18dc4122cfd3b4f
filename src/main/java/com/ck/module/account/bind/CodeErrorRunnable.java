/*
 * Posted by CodeRequestCallback on failure; shows the failure message through showError2 and
 * changes no other view.
 */
package com.ck.module.account.bind;

class CodeErrorRunnable implements Runnable{

    final CodeRequestCallback callback;
    final String msg;

    CodeErrorRunnable(CodeRequestCallback callback, String msg) {
        this.callback = callback;
        this.msg = msg;
    }

    @Override
    public void run() {
        callback.page.showError2(msg);
    }
}
