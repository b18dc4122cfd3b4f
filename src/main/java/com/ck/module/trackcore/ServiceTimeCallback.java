/*
 * Stores the server's clock from a time query, then moves on to device activation with the saved
 * arguments. Activation follows a transport failure and a reply whose code is not 200 alike, so a
 * missing clock does not hold it back.
 */
package com.ck.module.trackcore;

import android.content.Context;

import com.ck.module.trackcore.util.ServiceTimeSync;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 同步服务器时间后激活设备
 */
class ServiceTimeCallback implements ChuKaiTrackHttpCallback {
    final Context context;
    final String appId;
    final String channel;
    final String mdid;

    ServiceTimeCallback(Context context, String appId, String channel, String mdid) {
        this.context = context;
        this.appId = appId;
        this.channel = channel;
        this.mdid = mdid;
    }

    @Override
    public void onFail(int code, String errMsg) {
        TrackManager.activateDevice(context, appId, channel, mdid);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            int code = json.getInt("code");
            if (code == 200) { // 服务端正常返回
                // data arrives as a JSON string, so it is parsed a second time before
                // service_time_ms is read.
                JSONObject data = new JSONObject(json.getString("data"));
                ServiceTimeSync.setServiceTime(data.getLong("service_time_ms"));
            }

            // If the body is not JSON or lacks code, the catch block below makes this call instead.
            TrackManager.activateDevice(context, appId, channel, mdid);
        } catch (JSONException e) {
            e.printStackTrace();
            TrackManager.activateDevice(context, appId, channel, mdid);
        }
    }
}
