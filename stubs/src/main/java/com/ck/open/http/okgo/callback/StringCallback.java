/*
 * Stand-in for OkGo 2.x's StringCallback (relocated under com.ck.open.http.okgo): receives the body
 * of a successful reply as a String (typed Object, as the project's subclass overrides it), or the
 * error with the reply when there was one.
 */
package com.ck.open.http.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    /** Called on the main thread with the body String of a 2xx reply. */
    public abstract void onSuccess(Object body, Call call, Response response);

    /**
     * Called on the main thread when the request fails: response is the reply for a non-2xx
     * status, and null when no reply came.
     */
    public void onError(Call call, Response response, Exception e) {
    }
}
