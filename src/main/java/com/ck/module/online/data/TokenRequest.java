/*
 * Asks the server for the one-use token that the online socket's connect URL carries. The request
 * goes to ServerConfig.wsTokenUrl (the init reply's user.ws_token) with the device, the SDK version
 * and the stored access token, signed like the other account calls; the reply's data holds the
 * token as "token". OnLineManager's TokenCallback and WebSocketManager's ConnectCallback read it.
 */
package com.ck.module.online.data;

import android.content.Context;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.device.DeviceIdentifier;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpClient;
import com.ck.framework.http.ParamSigner;

import java.util.HashMap;

public class TokenRequest {

    public static void fetch(Context context, BaseHttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));
        params.put("sdk_ver", AppConfig.getSdkVersion(context));
        params.put("os", "android");
        params.put("access_token", AppConfig.getAccessToken(context));
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.wsTokenUrl, params, callback);
    }
}
