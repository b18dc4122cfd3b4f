/*
 * Receives the OAID requested by ChuKaiTrackHelper.initActive and keeps that call's arguments so
 * it can start the SDK once the value is known. A non-empty OAID is stored in PrefStore, which
 * makes later initActive calls skip the provider. TrackManager.initSdk is then called again with
 * the saved arguments. An empty or null OAID does nothing.
 */
package com.ck.module.trackcore;

import android.content.Context;
import android.text.TextUtils;

import com.ck.module.trackcore.config.PrefStore;
import com.ck.module.trackcore.msa.OaidCallback;

class OaidInitCallback implements OaidCallback {
    final Context context;
    final String appId;
    final String channel;
    final String mdid;
    final String appKey;
    final boolean isDebug;

    OaidInitCallback(Context context, 
        String appId, String channel, String mdid, String appKey, boolean isDebug) {
        this.context = context;
        this.appId = appId;
        this.channel = channel;
        this.mdid = mdid;
        this.appKey = appKey;
        this.isDebug = isDebug;
    }

    @Override
    public void onOaidGot(String oaid) {
        try {
            if (TextUtils.isEmpty(oaid)) {
                oaid = "";
            }
        } catch (Throwable t) {
            t.printStackTrace();
            oaid = "";
        }

        if (!TextUtils.isEmpty(oaid)) {
            PrefStore.setDeviceOaid(context, oaid);
            TrackManager.initSdk(context, appId, channel, mdid, appKey, isDebug);
        }
    }
}
