/*
 * A notify_fcm_without_real_name_popup message from the online socket: the envelope fields and
 * its ConfirmData. MessageCallback answers it with a receipt that carries notifyMsgId.
 */
package com.ck.module.online.data;

public class ConfirmMessage {
    private String action;
    private String notifyMsgId;
    private String sign;
    private String tm;
    private ConfirmData data;

    public void setAction(String action) {
        this.action = action;
    }

    public String getNotifyMsgId() {
        return notifyMsgId;
    }

    public void setNotifyMsgId(String notifyMsgId) {
        this.notifyMsgId = notifyMsgId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public void setData(ConfirmData data) {
        this.data = data;
    }
}
