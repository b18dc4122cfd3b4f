/*
 * HTTP callback for the code request that never touches views itself: failure and success are each
 * wrapped in a runnable and posted to the page's handler.
 */
package com.ck.module.account.bind;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class CodeRequestCallback extends BaseHttpCallback{

    final IdVerifyPage page;

    CodeRequestCallback(IdVerifyPage page) {
        this.page = page;
    }

    @Override
    public void handleFailure(int statusCode, final String msg) {
        page.handler.post(new CodeErrorRunnable(this,msg));
    }

    @Override
    public void onDataReceived(final HttpResponse response) {
        page.handler.post(new CodeSuccessRunnable(this,response));
    }
}
