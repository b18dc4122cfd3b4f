/*
 * Asks the server for the VIP state of the logged-in user when a role enters the game, through
 * the vip_info request of AccountApi. The reply is only logged; the VIP pages load their own data.
 */
package com.ck.module.vip;

import android.content.Context;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.log.LogUtils;
import com.ck.module.account.AccountApi;

import org.json.JSONException;

public class VipApi {
    private static final String TAG = "VipApi";
    private static VipApi instance;

    private VipApi() {
    }

    public static synchronized VipApi getInstance() {
        if (instance == null) {
            instance = new VipApi();
        }
        return instance;
    }

    public void authorize(Context context) {
        try {
            AccountApi.fetchVipInfo(context, new BaseHttpCallback() {
                @Override
                public void onDataReceived(HttpResponse response) {
                    LogUtils.logDebugTagged(TAG, "vip info --> " + response.data);
                }

                @Override
                public void handleFailure(int code, String msg) {
                    LogUtils.logDebugTagged(TAG, "vip info failed --> " + code + " " + msg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
