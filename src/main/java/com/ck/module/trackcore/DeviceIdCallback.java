/*
 * Caches an OAID from the provider in PrefStore when it is non-empty. Unlike OaidInitCallback, it
 * starts nothing, and a null or empty value leaves any earlier cached value in place.
 */
package com.ck.module.trackcore;

import android.content.Context;
import android.text.TextUtils;

import com.ck.module.trackcore.config.PrefStore;
import com.ck.module.trackcore.msa.OaidCallback;

class DeviceIdCallback implements OaidCallback {
    final Context context;

    DeviceIdCallback(Context context) {
        this.context = context;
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
        }
    }
}
