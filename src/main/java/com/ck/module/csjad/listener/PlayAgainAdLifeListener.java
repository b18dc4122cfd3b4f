/*
 * Receives reward-video callbacks for a replayed ("play again") ad, logs each one through AdLog
 * and turns it into a CSJLifeAdResult for the CkAdResultCallback. The replay number is shared
 * state. PlayAgainController calls setNextCount before a replay begins, and onAdShow copies that
 * value into count, so later results carry that replay's number. Reward data is read from the SDK
 * Bundle through RewardExtras. When the callback is null, every event is only logged.
 */
package com.ck.module.csjad.listener;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ck.module.csjad.api.CSJLifeAdResult;
import com.ck.module.csjad.api.CkAdResultCallback;
import com.ck.module.csjad.api.CkRewardVideoStatusCode;
import com.ck.module.csjad.log.AdLog;
import com.ck.module.csjad.log.RewardExtras;

import java.lang.ref.WeakReference;

/**
 * 类描述：再看一次广告监听
 */
public class PlayAgainAdLifeListener implements TTRewardVideoAd.RewardAdInteractionListener {

    //当前是第几次再看了
    private int count = 0;

    //下一次是第几次再看了
    private int nextCount = count + 1;

    private final CkAdResultCallback callback;

    public PlayAgainAdLifeListener(Context context, CkAdResultCallback callback) {
        new WeakReference<>(context);
        this.callback = callback;

    }

    /**
     * Called by PlayAgainController with the SDK's upcoming replay number; count picks it up only
     * when the next onAdShow fires.
     */
    public void setNextCount(int nextCount) {
        this.nextCount = nextCount;
    }

    @Override
    public void onAdShow() {
        // From here on, bar-click, complete, error and reward results report this replay's number;
        // e.g. after setNextCount(2) and a show, they carry 2.
        count = nextCount;
        AdLog.log("PlayAgainAdLifeListener --> 第 " + count + " 次再看 rewardPlayAgain show");
    }

    @Override
    public void onAdVideoBarClick() {
        String msg = "PlayAgainAdLifeListener --> 第 " + count + " 次再看 rewardPlayAgain bar click";
        AdLog.log(msg);

        if (callback != null) {
            callback.onAdLifeResult(new CSJLifeAdResult(CkRewardVideoStatusCode.REWARD_AD_LIFE_PLAY_AGAIN_BARCLICK, "", "", count));
        }

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onVideoComplete() {

        AdLog.log("PlayAgainAdLifeListener --> 第 " + count + " 次再看 rewardPlayAgain complete");

        if (callback != null) {
            callback.onAdLifeResult(new CSJLifeAdResult(CkRewardVideoStatusCode.REWARD_AD_LIFE_PLAY_AGAIN_COMPLETE, "", "", count));
        }
    }

    @Override
    public void onVideoError() {

        AdLog.log("PlayAgainAdLifeListener --> 第 " + count + " 次再看 rewardPlayAgain error");

        if (callback != null) {
            callback.onAdLifeResult(new CSJLifeAdResult(CkRewardVideoStatusCode.REWARD_AD_LIFE_PLAY_AGAIN_ERROR, "", "", count));
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
    }

    @Override
    public void onSkippedVideo() {

        AdLog.log("PlayAgainAdLifeListener --> 第 " + count + " 次再看 rewardPlayAgain has onSkippedVideo");

        if (callback != null) {
            // The skip result carries count, the replay that was being shown.
            callback.onAdLifeResult(new CSJLifeAdResult(CkRewardVideoStatusCode.REWARD_AD_LIFE_PLAY_AGAIN_SKIPPED, "", "", count));
        }
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        RewardExtras extras = new RewardExtras(extraInfo);
        String msg = "PlayAgainAdLifeListener  " + "--> 第 " + count + " 次再看 rewardPlayAgain has onRewardArrived "
                + "\n奖励是否有效：" + isRewardValid + "\n奖励类型：" + rewardType + "\n奖励名称：" + extras.getRewardName()
                + "\n奖励数量：" + extras.getRewardAmount() + "\n建议奖励百分比：" + extras.getRewardPropose();
        AdLog.log(msg);

        // An invalid reward stops here with code 30009, so neither reward branch below runs.
        if (!isRewardValid) {
            msg = "发送奖励失败 code：" + extras.getErrorCode() + "\n msg：" + extras.getErrorMsg();
            AdLog.log(msg);
            if (callback != null) {
                callback.onAdLifeResult(new CSJLifeAdResult(CkRewardVideoStatusCode.REWARD_AD_LIFE_PLAY_AGAIN_REWARD_NOT_VALID, "", "", count));
            }
            return;
        }

        // Type 0, logged as the ordinary reward, reports count with code 30007. A positive type,
        // logged as the advanced reward, reports count with code 30010. A negative type sends
        // nothing.
        if (rewardType == 0) {
            msg = "普通奖励发放，name:" + extras.getRewardName() + "\namount:" + extras.getRewardAmount();
            AdLog.log(msg);
            if (callback != null) {
                callback.onAdLifeResult(new CSJLifeAdResult(CkRewardVideoStatusCode.REWARD_AD_LIFE_PLAY_AGAIN_TYPE_DEFAULT_SUCCESS, "", "", count,
                        rewardType, extras.getRewardName(), extras.getRewardAmount(), extras.getRewardPropose()));
            }
        } else if (rewardType > 0) {
            msg = "进阶奖励发放，rewardType:" + rewardType + "\nname:" + extras.getRewardName()
                    + "\namount:" + extras.getRewardAmount();
            AdLog.log(msg);
            if (callback != null) {
                callback.onAdLifeResult(new CSJLifeAdResult(CkRewardVideoStatusCode.REWARD_AD_LIFE_PLAY_AGAIN_TYPE_ADVANCED_SUCCESS, "", "", count,
                        rewardType, extras.getRewardName(), extras.getRewardAmount(), extras.getRewardPropose()));
            }
        }
    }
}
