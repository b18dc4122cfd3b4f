/*
 * Copies the reward fields out of the SDK's reward Bundle once, at construction, so the listener
 * can read them through the getters below.
 */
package com.ck.module.csjad.log;

import android.os.Bundle;

public class RewardExtras {
    private int errorCode;                  //错误码
    private String errorMsg;                //错误信息
    private String rewardName;              //奖励名称
    private int rewardAmount;               //奖励数量
    private float rewardPropose;            //建议奖励百分比

    public RewardExtras(Bundle bundle) {

        // The Bundle must be non-null. Absent int and float keys read as 0 and absent string keys
        // as null, so missing data is logged as 0 or null rather than failing.
        errorCode = bundle.getInt("reward_extra_key_error_code");
        errorMsg = bundle.getString("reward_extra_key_error_msg");
        rewardName = bundle.getString("reward_extra_key_reward_name");
        rewardAmount = bundle.getInt("reward_extra_key_reward_amount");
        rewardPropose = bundle.getFloat("reward_extra_key_reward_propose");

    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public float getRewardPropose() {
        return rewardPropose;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
