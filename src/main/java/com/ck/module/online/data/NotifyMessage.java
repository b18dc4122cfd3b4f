/*
 * A notify message from the online socket: the envelope fields, the sign the server put on them
 * and its NotifyData.
 */
package com.ck.module.online.data;

public class NotifyMessage {
    private String action;
    private String notifyMsgId;
    private String tm;
    private String sign;
    private NotifyData data;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getNotifyMsgId() {
        return notifyMsgId;
    }

    public void setNotifyMsgId(String notifyMsgId) {
        this.notifyMsgId = notifyMsgId;
    }

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public NotifyData getData() {
        return data;
    }

    public void setData(NotifyData data) {
        this.data = data;
    }
}
