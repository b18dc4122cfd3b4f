/*
 * Supplies, for a given play-again count, the reward object to offer for that round.
 */
package com.ck.module.csjad.api;

import com.ck.module.csjad.api.entity.PlayAgainReward;

public interface CkPlayAgainConditionI {

    /**
     * 根据嘉年华次数返回该次嘉年华的奖励
     * @param count
     * @return
     */
    PlayAgainReward getPlayAgainReward(int count);
}
