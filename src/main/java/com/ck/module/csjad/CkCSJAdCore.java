/*
 * Public entry point for the reward-video ad module. It is a lazily created singleton whose
 * methods each forward directly to the CsjRewardVideoAd singleton, and it keeps no state of its
 * own. A play-again condition set here only affects show calls made after it is set, because each
 * show call copies it into a new load listener.
 */
package com.ck.module.csjad;

import android.app.Activity;
import android.content.Context;

import com.ck.module.csjad.api.CkAdResultCallback;
import com.ck.module.csjad.api.CkInitCallback;
import com.ck.module.csjad.api.CkPlayAgainConditionI;
import com.ck.module.csjad.api.entity.CkVideoRewadAdInfo;

public class CkCSJAdCore {
    private static volatile CkCSJAdCore INSTANCE;

    private CkCSJAdCore() {
    }

    /**
     * Double-checked creation under the class lock, so only the first caller constructs the
     * instance.
     */
    public static CkCSJAdCore getInstance() {
        if (INSTANCE == null) {
            synchronized (CkCSJAdCore.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CkCSJAdCore();
                }
            }
        }
        return INSTANCE;
    }

    public void initAdSdk(Context context, String appId, boolean debug, CkInitCallback callback) {
        CsjRewardVideoAd.getInstance().initAdSdk(context, appId, debug, callback);
    }

    public void requestPermissionIfNecessary(Context context) {
        CsjRewardVideoAd.getInstance().requestPermission(context);
    }

    public void setCkPlayAgainConditionI(CkPlayAgainConditionI playAgainCondition) {
        CsjRewardVideoAd.getInstance().setPlayAgainCondition(playAgainCondition);
    }

    public void showCSJRewardVideoAd(Activity activity, CkVideoRewadAdInfo videoRewadAdInfo, CkAdResultCallback callback) {
        CsjRewardVideoAd.getInstance().showRewardVideoAd(activity, videoRewadAdInfo, callback);
    }

    /**
     * Code-based overload that passes only the code id, amount and name. It omits the user id and
     * media extra that the CkVideoRewadAdInfo overload sends.
     */
    public void showCSJRewardVideoAd(Activity activity, String codeId, int rewardAmount, String rewardName, CkAdResultCallback callback) {
        CsjRewardVideoAd.getInstance().showRewardVideoAdByCode(activity, codeId, rewardAmount, rewardName, callback);
    }
}
