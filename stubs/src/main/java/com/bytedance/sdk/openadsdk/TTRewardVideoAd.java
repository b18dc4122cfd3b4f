/*
 * Stands in for the Pangle ad SDK's TTRewardVideoAd. A show plays the video to its end without a
 * screen of its own and grants the slot's reward: on the main thread the interaction listener gets
 * onAdShow, onVideoComplete, onRewardVerify and onRewardArrived (a valid reward of type 0 whose
 * extras carry the slot's reward name and amount), then onAdClose. The viewer does not ask to play
 * again, so the play-again controller and listener go unused, and the ad promotes no app to
 * download. An ad shows once.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    public interface RewardAdPlayAgainController {
        void getPlayAgainCondition(int nextPlayAgainCount, Callback callback);

        interface Callback {
            void onConditionReturn(Bundle bundle);
        }
    }

    private final AdSlot adSlot;
    private RewardAdInteractionListener interactionListener;
    private boolean shown;

    TTRewardVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
    }

    public void setRewardPlayAgainController(RewardAdPlayAgainController controller) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        final RewardAdInteractionListener listener = interactionListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(true, adSlot.rewardAmount, adSlot.rewardName, 0, "");
                Bundle extras = new Bundle();
                extras.putString("reward_extra_key_reward_name", adSlot.rewardName);
                extras.putInt("reward_extra_key_reward_amount", adSlot.rewardAmount);
                extras.putFloat("reward_extra_key_reward_propose", 1.0f);
                listener.onRewardArrived(true, 0, extras);
                listener.onAdClose();
            }
        });
    }
}
