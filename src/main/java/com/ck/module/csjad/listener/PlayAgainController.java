/*
 * Answers the SDK when it asks whether another replay of the reward video may start, and with
 * which reward. If a condition provider is set, its PlayAgainReward for the requested replay
 * number fills the Bundle and allows the replay; without one the Bundle stays empty. The replay
 * number is also passed to the linked PlayAgainAdLifeListener, so its later callbacks report it.
 */
package com.ck.module.csjad.listener;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ck.module.csjad.api.CkPlayAgainConditionI;
import com.ck.module.csjad.api.entity.PlayAgainReward;
import com.ck.module.csjad.log.AdLog;

public class PlayAgainController implements TTRewardVideoAd.RewardAdPlayAgainController {

    private CkPlayAgainConditionI condition;

    private PlayAgainAdLifeListener listener;

    public void setCondition(CkPlayAgainConditionI condition) {
        this.condition = condition;
    }

    public void setListener(PlayAgainAdLifeListener listener) {
        this.listener = listener;
    }

    @Override
    public void getPlayAgainCondition(int nextPlayAgainCount, Callback callback) {

        Bundle bundle = new Bundle();

        if (condition != null) {
            // getPlayAgainReward must return non-null, since its name and amount are read straight
            // away and written as strings.
            PlayAgainReward playAgainReward = condition.getPlayAgainReward(nextPlayAgainCount);

            bundle.putBoolean("play_again_allow", true);
            bundle.putString("play_again_reward_name", playAgainReward.getRewardName());
            bundle.putString("play_again_reward_amount", playAgainReward.getRewardAmount());

            String str = "PlayAgainController-->getPlayAgainCondition" +
                    "-->nextPlayAgainCount:" + nextPlayAgainCount
                    + "\nrewardName:" + playAgainReward.getRewardName()
                    + "\nrewardAmount:" + playAgainReward.getRewardAmount();

            AdLog.log(str);

        }

        if (listener != null) {
            listener.setNextCount(nextPlayAgainCount);
        }
        // The callback is answered on every path, with an empty Bundle when no condition is set.
        callback.onConditionReturn(bundle);
    }
}
