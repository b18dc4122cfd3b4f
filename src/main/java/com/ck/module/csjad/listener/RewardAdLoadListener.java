/*
 * Receives reward-video load results from the SDK. On success it wires the loaded ad to
 * interaction, play-again and download listeners and shows it at once. Load errors reach the
 * callback as REWARD_LOAD_AD_ERROR, with the SDK code and message folded into msg. Both the load
 * callback and the cached callback route to bindAd, and showAd clears the stored ad after showing
 * it.
 */
package com.ck.module.csjad.listener;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ck.module.csjad.api.CSJAdResult;
import com.ck.module.csjad.api.CkAdResultCallback;
import com.ck.module.csjad.api.CkPlayAgainConditionI;
import com.ck.module.csjad.api.CkRewardVideoStatusCode;
import com.ck.module.csjad.log.AdLog;

public class RewardAdLoadListener implements TTAdNative.RewardVideoAdListener {
    private TTRewardVideoAd rewardVideoAd;
    private TTRewardVideoAd lastBoundAd;
    private final Activity activity;
    private CkPlayAgainConditionI playAgainCondition;
    private final CkAdResultCallback resultCallback;

    public RewardAdLoadListener(Activity activity, CkAdResultCallback resultCallback) {
        this.activity = activity;
        this.resultCallback = resultCallback;
    }

    /**
     * 绑定广告生命周期监听
     *
     * @param ttRewardAd
     */
    public void bindAd(TTRewardVideoAd ttRewardAd) {
        if (this.rewardVideoAd != null || ttRewardAd == lastBoundAd) {
            return;
        }
        this.lastBoundAd = ttRewardAd;
        this.rewardVideoAd = ttRewardAd;
        ttRewardAd.setRewardAdInteractionListener(new RewardAdLifeListener(activity, resultCallback));
        // A single PlayAgainAdLifeListener is registered on the ad for play-again events and also
        // handed to the controller.
        PlayAgainAdLifeListener playAgainAdLifeListener = new PlayAgainAdLifeListener(activity, resultCallback);
        rewardVideoAd.setRewardPlayAgainInteractionListener(playAgainAdLifeListener);
        PlayAgainController playAgainController = new PlayAgainController();
        playAgainController.setListener(playAgainAdLifeListener);
        // The condition is read here at bind time, so setPlayAgainCondition must run before the ad
        // loads to reach the controller. If it was never set, null is passed on.
        playAgainController.setCondition(playAgainCondition);
        rewardVideoAd.setRewardPlayAgainController(playAgainController);
        rewardVideoAd.setDownloadListener(new DownloadStatusListener());

        showAd();

    }


    /**
     * 设置嘉年华
     *
     * @param playAgainCondition
     */
    public void setPlayAgainCondition(CkPlayAgainConditionI playAgainCondition) {
        this.playAgainCondition = playAgainCondition;
    }


    public void showAd() {
        if (rewardVideoAd == null) {
            AdLog.log("AdLoadListener-->当前广告未加载好，请先点击加载广告");
            return;
        }
        // Shows on the stored Activity, then drops the reference, so a later showAd without a new
        // load only logs.
        rewardVideoAd.showRewardVideoAd(activity);
        this.rewardVideoAd = null;
    }

    @Override
    public void onError(int i, String s) {
        AdLog.log("AdLoadListener --> onError: " + i + ", " + s);
        if (resultCallback != null) {
            // For example, onError(40001, "x") sends msg "code:40001 -->msg:x" with empty data.
            resultCallback.onLoadAdResult(new CSJAdResult(CkRewardVideoStatusCode.REWARD_LOAD_AD_ERROR,"", "code:" + i + " -->msg:" + s));
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        AdLog.log("AdLoadListener --> onRewardVideoAdLoad");
        bindAd(ttRewardVideoAd);
    }

    /**
     * Does nothing; only the overload that carries the ad binds and shows it.
     */
    @Override
    public void onRewardVideoCached() {

    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
        AdLog.log("AdLoadListener --> onRewardVideoCached");
        bindAd(ttRewardVideoAd);
    }

}
