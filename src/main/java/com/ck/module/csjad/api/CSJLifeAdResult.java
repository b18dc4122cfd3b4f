/*
 * Extends the base result with reward details and a play-again counter, for events raised after an
 * ad is shown. The four constructors fill neither group, one group or both. Fields a constructor
 * skips keep Java defaults: 0, null and 0.0f.
 */
package com.ck.module.csjad.api;

public class CSJLifeAdResult extends CSJAdResult {
    public int rewardType;
    public String rewardName;
    public int rewardAmount;
    public float rewardPropose;

    public CSJLifeAdResult(int code, String data, String msg) {
        super(code, data, msg);
    }

    //加强版
    public CSJLifeAdResult(int code,String data, String msg,int rewardType, String rewardName, int rewardAmount, float rewardPropose) {
        super(code,data, msg);
        this.rewardType = rewardType;
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
        this.rewardPropose = rewardPropose;
    }

    /**
     * Set only by the two constructors that take a count; it stays 0 when the reward-only
     * constructors are used.
     */
    public int mNowPlayAgainCount;

    public CSJLifeAdResult (int code, String data, String msg, int mNowPlayAgainCount){
        super(code,data, msg);
        this.mNowPlayAgainCount = mNowPlayAgainCount;
    }

    public CSJLifeAdResult(int code, String data, String msg,int mNowPlayAgainCount, int rewardType, String rewardName, int rewardAmount, float rewardPropose) {
        super(code, data, msg);
        this.mNowPlayAgainCount = mNowPlayAgainCount;
        this.rewardType = rewardType;
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
        this.rewardPropose = rewardPropose;
    }

    @Override
    public String toString() {
        return "CSJLifeAdResult{" +
                "rewardType=" + rewardType +
                ", rewardName='" + rewardName + '\'' +
                ", rewardAmount=" + rewardAmount +
                ", rewardPropose=" + rewardPropose +
                '}';
    }
}
