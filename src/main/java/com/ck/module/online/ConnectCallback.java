/*
 * Handles a token response on WebSocketManager's reconnect path: success builds a fresh signed URL
 * from the token and calls tryConnect.
 */
package com.ck.module.online;

import android.content.Context;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ConnectCallback extends BaseHttpCallback {

    final WebSocketManager manager;
    final Context context;
    final int retryCount;

    ConnectCallback(WebSocketManager manager, Context context, int retryCount) {
        this.manager = manager;
        this.context = context;
        this.retryCount = retryCount;
    }

    @Override
    public void handleFailure(int code, String message) {
        // retryCount is already one less than the caller's count, so each failure spends one
        // attempt until fetchToken stops at 0.
        manager.fetchToken(context, retryCount);
    }

    @Override
    public void onDataReceived(HttpResponse httpResponse) throws JSONException {
        // A non-200 response neither retries nor connects.
        if (httpResponse.code == 200) {
            String json = httpResponse.data;
            String token = JsonUtil.getStringOrEmpty(new JSONObject(json), "token");
            manager.url = manager.buildConnectUrl(context, token);
            manager.tryConnect();
        }
    }
}
