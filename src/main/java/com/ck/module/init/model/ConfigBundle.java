/*
 * Groups channel, server, share and extended settings with an AccountInfo from the account model
 * package. All five references start null and are replaced only by their setters, with no copying
 * or validation, so reading getServerInfo() before setServerInfo() returns null.
 */
package com.ck.module.init.model;

import com.ck.module.account.model2.AccountInfo;

public class ConfigBundle {
    private ChannelInfo channelInfo;
    private ServerInfo serverInfo;
    private ShareInfo shareInfo;
    /**
     * Typed as the account module's AccountInfo, not as a type from this package.
     */
    private AccountInfo externalInfo;
    private ExtendedInfo extendedInfo;

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public void setChannelInfo(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setServerInfo(ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setExtendedInfo(ExtendedInfo extendedInfo) {
        this.extendedInfo = extendedInfo;
    }

    public void setExternalInfo(AccountInfo externalInfo) {
        this.externalInfo = externalInfo;
    }

    public ExtendedInfo getExtendedInfo() {
        return extendedInfo;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public AccountInfo getExternalInfo() {
        return externalInfo;
    }
}
