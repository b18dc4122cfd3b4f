/*
 * Lifecycle end of the SDK's share feature. MsdkManager hands it the activity results after
 * UMShareAPI has taken them, and PlatformAdapter calls onResume when the game comes back to the
 * front. No code in this SDK starts a share, so nothing is ever pending here and both hooks only
 * log what they got.
 */
package com.ck.module.share;

import android.content.Intent;

import com.ck.framework.log.LogUtils;

public class SdkShareCore {
    private static final String TAG = "SdkShareCore";
    private static SdkShareCore instance;

    private SdkShareCore() {
    }

    public static synchronized SdkShareCore getInstance() {
        if (instance == null) {
            instance = new SdkShareCore();
        }
        return instance;
    }

    public void onResume() {
        LogUtils.logDebugTagged(TAG, "onResume do.");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.logDebugTagged(TAG, "onActivityResult do. requestCode --> " + requestCode + " resultCode --> " + resultCode);
    }
}
