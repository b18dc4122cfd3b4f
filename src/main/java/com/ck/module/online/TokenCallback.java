/*
 * Handles the token response that starts an online session. On code 200 it reads the token from
 * the response data, builds the socket client (on first use with an OkHttp client that pings
 * every 30 seconds and retries failed connections), points it at the URL from buildConnectParams
 * with the stored params and token, and opens it with the manager's socket callback attached. The
 * client is stored in manager.webSocketClient; any other code or a failed request leaves that
 * field unchanged.
 */
package com.ck.module.online;

import android.content.Context;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.log.LogUtils;
import com.ck.framework.util.JsonUtil;
import okhttp3.OkHttpClient;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

class TokenCallback extends BaseHttpCallback {
    final OnLineManager manager;
    final Context       context;
    final HashMap       params;

    TokenCallback(OnLineManager manager, Context context, HashMap params) {
        this.manager = manager;
        this.context = context;
        this.params = params;
    }

    @Override
    public void handleFailure(int code, String message) {
    }

    @Override
    public void onDataReceived(HttpResponse response) throws JSONException {
        if (response.code == 200) {
            String json = response.data;
            String token = JsonUtil.getStringOrEmpty(new JSONObject(json), "token");
            manager.webSocketClient = new SocketBuilder(context)
                    .setHttpClient(new OkHttpClient().newBuilder().pingInterval(30, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true).build())
                    .setUrl(manager.buildConnectParams(context, params, token))
                    .setReconnect(true)
                    .build();
            LogUtils.logInfoTagged("OnLine", params.toString());
            this.manager.webSocketClient.setCallback(manager.socketCallback);
            this.manager.webSocketClient.connect();
        }
    }
}
