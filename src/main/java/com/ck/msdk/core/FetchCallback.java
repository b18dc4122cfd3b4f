/*
 * Receives the retried agreement request and moves handling onto mainHandler2. A failure posts
 * ShowFailDialogRunnable, and a success posts ParseResultRunnable with the raw response. A second
 * failure is not retried.
 */
package com.ck.msdk.core;

import com.ck.framework.callback.RSHttpCallback;

class FetchCallback implements RSHttpCallback {
    final FetchRunnable outer;

    FetchCallback(FetchRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        outer.outer.core.mainHandler2.post(new ShowFailDialogRunnable(this));
    }

    @Override
    public void onSuccess(String result) {
        outer.outer.core.mainHandler2.post(new ParseResultRunnable(this, result));
    }
}
