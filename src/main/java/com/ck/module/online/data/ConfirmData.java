/*
 * The data object of a notify_fcm_without_real_name_popup message: confirm_state, state and
 * verify_type, as OnLineManager.parseConfirmMessage reads them.
 */
package com.ck.module.online.data;

public class ConfirmData {
    private int confirmState;
    private int state;
    private int verifyType;

    public void setConfirmState(int confirmState) {
        this.confirmState = confirmState;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }
}
