/*
 * Sends two kinds of GET report through HttpClient.get2, each built as a string map and handed to
 * the caller's RSHttpCallback. The first carries SDK version, app version name and code, and
 * device id, and is signed by ParamSigner. The second wraps a caller-supplied data string with
 * server time, OS, channel and app id.
 */
package com.ck.module.track;

import android.content.Context;

import com.ck.framework.callback.RSHttpCallback;
import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.device.DeviceIdentifier;
import com.ck.framework.http.HttpClient;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.util.TimeUtils;
import com.ck.open.common.AppUtils;

import java.util.HashMap;

public class TrackReporter {

    /**
     * 上报SDK及应用版本信息
     */
    public static void reportAppInfo(final Context context, final RSHttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sdk_ver", AppConfig.getSdkVersion(context));
        params.put("app_ver", AppUtils.getAppVersionName(context));
        // The version code is turned into a string by concatenation because the map only holds
        // strings.
        params.put("app_vercode", AppUtils.getAppVersionCode(context) + "");
        params.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));

        // ParamSigner.sign receives the finished map, so every key must be put before this call.
        HttpClient.get2(ServerConfig.errorReportUrl, ParamSigner.sign(context, params), callback);
    }

    /**
     * 上报事件数据
     */
    public static void reportEventData(final Context context, String data, final RSHttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tm", "" + TimeUtils.getServerTime());
        params.put("os", "Android");
        params.put("cch_id", AppConfig.getChannelId(context));
        params.put("app_id", AppConfig.getAppId(context));
        params.put("data", data);

        // Unlike reportAppInfo, this map goes to HttpClient.get2 as built, without passing through
        // ParamSigner.sign.
        HttpClient.get2(ServerConfig.responseErrorReportUrl, params, callback);
    }

}
