/*
 * Holds a channel's id, name and code as plain strings. Each setter overwrites one field directly,
 * and unset fields stay null because the class has no defaults or checks.
 */
package com.ck.module.init.model;

public class ChannelInfo {
    private String channelId;
    private String channelName;
    private String channelCode;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
