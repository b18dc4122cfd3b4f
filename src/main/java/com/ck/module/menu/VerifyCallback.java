/*
 * Receives the result of requestAuthCode and posts it to the page's main-thread handler. Failures
 * become a ShowMessageRunnable with the server message, and successes become a CodeSentRunnable
 * with the response.
 */
package com.ck.module.menu;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class VerifyCallback extends BaseHttpCallback
{
    final IdVerifyView page;

    VerifyCallback(IdVerifyView idverifyview)
    {
        page = idverifyview;
    }

    public void handleFailure(int i, String s)
    {
        page.handler.post(new ShowMessageRunnable(this, s));
    }

    public void onDataReceived(HttpResponse httpresponse)
    {
        page.handler.post(new CodeSentRunnable(this, httpresponse));
    }
}
