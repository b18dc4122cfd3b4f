/*
 * Stands in for the Pangle ad SDK's TTAdManager: it makes the ad loaders. The stand-in ads read
 * no device data, so there is no permission to ask for.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Activity activity) {
        return new TTAdNative();
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
