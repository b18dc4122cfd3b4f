/*
 * Turns the SDK's interaction events for the first reward video into CSJLifeAdResult objects sent
 * to one CkAdResultCallback. Each event logs through AdLog. Then, when a callback was given, it
 * sends a result carrying the matching CkRewardVideoStatusCode with empty data and msg. The reward
 * event reads its extras through RewardExtras and chooses between a failure code, a default-reward
 * code and an advanced-reward code. RewardAdLoadListener creates one instance for each ad it
 * binds.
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

public class RewardAdLifeListener implements TTRewardVideoAd.RewardAdInteractionListener {
    /**
     * May be null; every event checks it before calling, so with no callback the events only
     * produce log lines.
     */
    private final CkAdResultCallback resultCallback;

    public RewardAdLifeListener(Context context, CkAdResultCallback resultCallback) {
        WeakReference<Context> mContext = new WeakReference<>(context);
        this.resultCallback = resultCallback;
    }

    @Override
    public void onAdShow() {
        // Showing the ad is only logged; no result reaches the callback for this event.
        AdLog.log("AdLifeListener --> rewardVideoAd show");
    }

    @Override
    public void onAdVideoBarClick() {
        AdLog.log("AdLifeListener --> onAdVideoBarClick");
        if (resultCallback != null) {
            // Sent for taps on the bottom bar, which the status-code table describes as including
            // its close button.
            resultCallback.onAdLifeResult(new CSJLifeAdResult(CkRewardVideoStatusCode.REWARD_AD_LIFE_BARCLICK, "", ""));
        }
    }

    @Override
    public void onAdClose() {
        AdLog.log("AdLifeListener --> onAdClose");
        if (resultCallback != null) {
            resultCallback.onAdLifeResult(new CSJLifeAdResult(CkRewardVideoStatusCode.REWARD_AD_LIFE_CLOSE, "", ""));
        }
    }

    @Override
    public void onVideoComplete() {
        AdLog.log("AdLifeListener --> onVideoComplete");
        if (resultCallback != null) {
            resultCallback.onAdLifeResult(new CSJLifeAdResult(CkRewardVideoStatusCode.REWARD_AD_LIFE_COMPLETE, "", ""));
        }
    }

    @Override
    public void onVideoError() {
        AdLog.log("AdLifeListener --> onVideoError");
        if (resultCallback != null) {
            resultCallback.onAdLifeResult(new CSJLifeAdResult(CkRewardVideoStatusCode.REWARD_AD_LIFE_ERROR, "", ""));
        }
    }

    @Override
    public void onSkippedVideo() {
        AdLog.log("AdLifeListener --> onSkippedVideo");
        if (resultCallback != null) {
            resultCallback.onAdLifeResult(new CSJLifeAdResult(CkRewardVideoStatusCode.REWARD_AD_LIFE_SKIPPED, "", ""));
        }
    }

    //视频播放完成后的奖励回调，可以发放奖励给用户端
    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        // Wraps the bundle once, so the log line and the result below read the same extras.
        RewardExtras rewardExtras = new RewardExtras(extraInfo);

        AdLog.log("AdLifeListener --> rewardVideoAd has onRewardArrived " +
                "\n奖励是否有效：" + isRewardValid +
                "\n奖励类型：" + rewardType +
                "\n奖励名称：" + rewardExtras.getRewardName() +
                "\n奖励数量：" + rewardExtras.getRewardAmount() +
                "\n建议奖励百分比：" + rewardExtras.getRewardPropose());

        // An invalid reward stops here. The error code and message from the extras are only
        // logged, and the callback gets REWARD_AD_LIFE_REWARD_NOT_VALID without them.
        if (!isRewardValid) {
            int code = rewardExtras.getErrorCode();
            String msg = rewardExtras.getErrorMsg();
            AdLog.log("发送奖励失败 code：" + code + "\n msg：" + msg);
            if (resultCallback != null) {
                resultCallback.onAdLifeResult(new CSJLifeAdResult(CkRewardVideoStatusCode.REWARD_AD_LIFE_REWARD_NOT_VALID, "", ""));
            }
            return;
        }

        // rewardType 0 is the default reward and any positive type is an advanced reward. For
        // example, rewardType 2 sends code 20010 with type 2 in the result, while a negative type
        // sends nothing.
        if (rewardType == 0) {
            AdLog.log("普通奖励发放，name:" + rewardExtras.getRewardName() + "\n" +
                    "amount:" + rewardExtras.getRewardAmount());
            if (resultCallback != null) {
                // The reward constructor used here leaves mNowPlayAgainCount at 0.
                resultCallback.onAdLifeResult(new CSJLifeAdResult(
                        CkRewardVideoStatusCode.REWARD_AD_LIFE_TYPE_DEFAULT_SUCCESS, "", "", rewardType, rewardExtras.getRewardName(),
                        rewardExtras.getRewardAmount(), rewardExtras.getRewardPropose()));
            }
        } else if (rewardType > 0) {
            AdLog.log("升级奖励发放，rewardType:" + rewardType + "\n" +
                    "name:" + rewardExtras.getRewardName() + "\n" +
                    "amount:" + rewardExtras.getRewardAmount());
            if (resultCallback != null) {
                resultCallback.onAdLifeResult(new CSJLifeAdResult(
                        CkRewardVideoStatusCode.REWARD_AD_LIFE_TYPE_ADVANCED_SUCCESS, "", "", rewardType, rewardExtras.getRewardName(),
                        rewardExtras.getRewardAmount(), rewardExtras.getRewardPropose()));
            }
        }
    }

    /**
     * Has an empty body, so rewards reach the callback only through onRewardArrived.
     */
    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

    }


}
