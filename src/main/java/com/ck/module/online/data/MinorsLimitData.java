/*
 * The data object of a notify_minors_limit message: confirm_state (1 blocks play) and the tips
 * text shown to the player.
 */
package com.ck.module.online.data;

public class MinorsLimitData {
    private int confirmState;
    private String tips;

    public int getConfirmState() {
        return confirmState;
    }

    public void setConfirmState(int confirmState) {
        this.confirmState = confirmState;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
