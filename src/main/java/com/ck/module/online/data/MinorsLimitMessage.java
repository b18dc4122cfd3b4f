/*
 * A notify_minors_limit message from the online socket: the envelope fields and its
 * MinorsLimitData. The receipt sent back carries notifyMsgId.
 */
package com.ck.module.online.data;

public class MinorsLimitMessage {
    private String action;
    private String notifyMsgId;
    private String sign;
    private String tm;
    private MinorsLimitData data;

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

    public MinorsLimitData getData() {
        return data;
    }

    public void setData(MinorsLimitData data) {
        this.data = data;
    }
}
