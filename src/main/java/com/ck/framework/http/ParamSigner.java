/*
 * Signs request parameters and builds request and page URLs. A signature is the lowercase MD5 of
 * the non-empty, trimmed values joined as k=v& in key order, followed by the key. The Context
 * forms add app_id, cch_id, md_id and the server time tm, then sign with the app key.
 */
package com.ck.framework.http;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.device.DeviceIdentifier;
import com.ck.framework.util.TimeUtils;
import com.ck.open.common.EncryptUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ParamSigner {

    public static String sign(Map<String, ?> params, String key) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, ?> entry : new TreeMap<>(params).entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue().toString().trim();
            if (!TextUtils.isEmpty(value) && !"sign".equals(entry.getKey())) {
                builder.append(entry.getKey()).append("=").append(value).append("&");
            }
        }
        return EncryptUtils.encryptMD5ToString(builder.append(key).toString()).toLowerCase();
    }

    public static void appendSign(Map<String, String> params, String key) {
        params.put("sign", sign(params, key));
    }

    /** Adds the app's ids and the server time to the map, signs it with the app key, and returns it. */
    public static HashMap<String, String> sign(Context context, HashMap<String, String> params) {
        params.put("app_id", AppConfig.getAppId(context));
        params.put("cch_id", AppConfig.getChannelId(context));
        params.put("md_id", AppConfig.getMdId(context));
        params.put("tm", String.valueOf(TimeUtils.getServerTime()));
        appendSign(params, AppConfig.getAppKey(context));
        return params;
    }

    /** url?k=v&... with the values as they are. */
    public static String buildUrl(String url, Map<String, String> params) {
        StringBuilder builder = new StringBuilder(url);
        String separator = url.contains("?") ? "&" : "?";
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append(separator).append(entry.getKey()).append("=").append(entry.getValue());
            separator = "&";
        }
        return builder.toString();
    }

    /** A page URL carrying the signed ids, the device and the session's access token. */
    public static String signUrl(Context context, String url) {
        return signUrl(context, url, null);
    }

    /** As signUrl(context, url), with the player's name as uname when there is one. */
    public static String signUrl(Context context, String url, String uname) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sdk_ver", AppConfig.getSdkVersion(context));
        params.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));
        params.put("access_token", AppConfig.getAccessToken(context));
        if (!TextUtils.isEmpty(uname)) {
            params.put("uname", uname);
        }
        sign(context, params);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            entry.setValue(Uri.encode(entry.getValue() == null ? "" : entry.getValue()));
        }
        return buildUrl(url, params);
    }
}
