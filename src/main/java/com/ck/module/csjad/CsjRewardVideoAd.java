/*
 * Loads reward-video ads through the TTAdSdk library and passes results to a RewardAdLoadListener,
 * which reports to the caller's CkAdResultCallback. Each show call builds an AdSlot from the
 * request, creates a fresh loader and listener, copies in the play-again condition if one was set,
 * and starts the load. The instance keeps only the latest loader, listener and condition, so a new
 * show call replaces the previous references.
 */
package com.ck.module.csjad;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ck.module.csjad.api.CkAdResultCallback;
import com.ck.module.csjad.api.CkInitCallback;
import com.ck.module.csjad.api.CkPlayAgainConditionI;
import com.ck.module.csjad.api.entity.CkVideoRewadAdInfo;
import com.ck.module.csjad.listener.RewardAdLoadListener;
import com.ck.module.csjad.log.AdLog;

public class CsjRewardVideoAd {
    private static volatile CsjRewardVideoAd instance;
    private TTAdNative adNative;
    private RewardAdLoadListener adListener;
    /**
     * Copied into each new listener when a show call runs, so setting it later does not reach a
     * load already started.
     */
    private CkPlayAgainConditionI playAgainCondition;

    private CsjRewardVideoAd() {
    }

    public static CsjRewardVideoAd getInstance() {
        if (instance == null) {
            synchronized (CsjRewardVideoAd.class) {
                if (instance == null) {
                    instance = new CsjRewardVideoAd();
                }
            }
        }
        return instance;
    }

    public void showRewardVideoAd(Activity activity, CkVideoRewadAdInfo adInfo, CkAdResultCallback adResultCallback) {
        // Logging calls adInfo.toString first, so a null adInfo throws before any loader is
        // created.
        AdLog.log(new StringBuilder().append("CSJSDK showCSJRewardVideoAd CkVideoRewadAdInfo:").append(adInfo.toString()).toString());
        // A new loader is created on every call, bound to the given activity.
        this.adNative = CsjSdkHelper.getAdManager().createAdNative(activity);
        TTAdLoadType adLoadType = TTAdLoadType.LOAD;
        // Unlike the code-only method, this slot also sends the user id, and the JSON from
        // toExtraJsonObj as media extra.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adInfo.getCodeId()).setAdLoadType(adLoadType).setRewardAmount(adInfo.getRewardAmount()).setRewardName(adInfo.getRewardName()).setUserID(adInfo.getUserId()).setMediaExtra(adInfo.toExtraJsonObj().toString()).build();
        this.adListener = new RewardAdLoadListener(activity, adResultCallback);
        // The condition is optional; without it the listener keeps the behaviour it was
        // constructed with.
        if (this.playAgainCondition != null) {
            this.adListener.setPlayAgainCondition(this.playAgainCondition);
        }
        this.adNative.loadRewardVideoAd(adSlot, this.adListener);
    }

    /**
     * Deprecated path that builds a slot from the code id, amount and name only, with no user id
     * or media extra. Otherwise it follows the same load path.
     */
    @Deprecated
    public void showRewardVideoAdByCode(Activity activity, String codeId, int rewardAmount, String rewardName, CkAdResultCallback adResultCallback) {
        AdLog.log("CSJSDK showCSJRewardVideoAd codeId:" + codeId + " |rewardAmount:" + rewardAmount + " |rewardName:" + rewardName);
        this.adNative = CsjSdkHelper.getAdManager().createAdNative(activity);
        TTAdLoadType adLoadType = TTAdLoadType.LOAD;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setAdLoadType(adLoadType).setRewardAmount(rewardAmount).setRewardName(rewardName).build();
        this.adListener = new RewardAdLoadListener(activity, adResultCallback);
        if (this.playAgainCondition != null) {
            this.adListener.setPlayAgainCondition(this.playAgainCondition);
        }
        this.adNative.loadRewardVideoAd(adSlot, this.adListener);
    }

    public void requestPermission(Context context) {
        AdLog.log("CSJSDK requestPermissionIfNecessary");
        CsjSdkHelper.getAdManager().requestPermissionIfNecessary(context);
    }

    /**
     * The AdLog builder runs with the debug flag before CsjSdkHelper.init, whose callbacks log
     * their results through AdLog.
     */
    public void initAdSdk(Context context, String appId, boolean isDebug, CkInitCallback callback) {
        new AdLog.Builder().setEnabled(isDebug).build();
        CsjSdkHelper.init(context, appId, isDebug, callback);
    }

    public void setPlayAgainCondition(CkPlayAgainConditionI condition) {
        this.playAgainCondition = condition;
    }
}
