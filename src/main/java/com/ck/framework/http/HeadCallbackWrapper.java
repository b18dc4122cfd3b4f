/*
 * Turns an OkGo string result for a HEAD request into RSHttpHeadCallback calls that carry the HTTP
 * status code.
 */
package com.ck.framework.http;

import com.ck.framework.callback.RSHttpHeadCallback;
import com.ck.open.http.okgo.callback.StringCallback;
import okhttp3.Call;
import okhttp3.Response;

class HeadCallbackWrapper extends StringCallback {
    final RSHttpHeadCallback callback;

    HeadCallbackWrapper(RSHttpHeadCallback httpCallback) {
        this.callback = httpCallback;
    }

    public void handleSuccess(String response, Call call, Response httpResponse) {
        // When there is no Response object, the caller's callback is never called.
        if (httpResponse != null) {
            this.callback.onSuccess(httpResponse.code(), response);
        }

    }

    public void onError(Call call, Response response, Exception exception) {
        super.onError(call, response, exception);
        if (response != null) {
            // The code comes from the HTTP response, and with no response at all, code 0 and a
            // fixed message are reported instead.
            this.callback.onFail(response.code(), "Http Error!" + response.message());
        } else {
            this.callback.onFail(0, "Request Fail:Not HttpException!");
        }

    }

    public void onSuccess(Object o, Call call, Response response) {
        // OkGo passes the body as an Object, and it is cast to String before handling.
        this.handleSuccess((String) o, call, response);
    }
}
