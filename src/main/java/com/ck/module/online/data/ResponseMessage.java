/*
 * The server's answer to a message the client sent over the online socket (connect, chat,
 * level_up, role_rename): code (200 is success), action, msg and msg_id, plus the data a report
 * answer carries. Fields the answer lacks keep their defaults.
 */
package com.ck.module.online.data;

public class ResponseMessage {
    private int code;
    private String action;
    private String msg;
    private String msgId;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
