/*
 * Describes the reward for one play-again round, as returned by CkPlayAgainConditionI: the next
 * round's count plus a reward name and amount, with the amount held as text.
 */
package com.ck.module.csjad.api.entity;

public class PlayAgainReward {
    private int nextPlayAgainCount;

    private String rewardName;
    private String rewardAmount;

    /**
     * Leaves the count at 0 and both strings null until the setters run.
     */
    public PlayAgainReward(){};

    public PlayAgainReward(int nextPlayAgainCount, String rewardName, String rewardAmount) {
        this.nextPlayAgainCount = nextPlayAgainCount;
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    public int getNextPlayAgainCount() {
        return nextPlayAgainCount;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setNextPlayAgainCount(int nextPlayAgainCount) {
        this.nextPlayAgainCount = nextPlayAgainCount;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }
}
