/*
 * Forwards a POST result to the caller's callback after logging it with the request URL, and
 * passes the response body through unchanged.
 */
package com.ck.framework.http;

import com.ck.framework.callback.RSHttpCallback;
import com.ck.open.main.OpenHttpUtils;

class PostCallbackWrapper implements OpenHttpUtils.OpenCallBack {
    final String requestUrl;
    final RSHttpCallback callback;

    PostCallbackWrapper(String url, RSHttpCallback httpCallback) {
        this.requestUrl = url;
        this.callback = httpCallback;
    }

    public void onFail(int code, String msg) {
        HttpClient.logHttp("<<<<<<<<<<[POST]{Fail}: > " + this.requestUrl + "\n" + msg);
        // Failure messages reach the caller prefixed with "网络请求失败:", and the code is passed on
        // unchanged.
        this.callback.onFail(code, "网络请求失败:" + msg);
    }

    public void onSuccess(String response) {
        HttpClient.logHttp("<<<<<<<<<<[POST]{Success}: > " + this.requestUrl + "\n" + response);
        this.callback.onSuccess(response);
    }
}
