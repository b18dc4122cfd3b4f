/*
 * Mirrors PolicyInfo field for field, for a protocol document: title, URL, version, date and full
 * content. The URL and the content are independent fields, so one may be set while the other stays
 * null. Nothing here loads the URL or checks that the two agree.
 */
package com.ck.module.init.model;

public class ProtocolInfo {
    private String protocolTitle;
    private String protocolUrl;
    private String protocolVersion;
    private String protocolDate;
    /**
     * Holds the full text in memory alongside the other fields.
     */
    private String protocolContent;

    public String getProtocolTitle() {
        return protocolTitle;
    }

    public void setProtocolTitle(String protocolTitle) {
        this.protocolTitle = protocolTitle;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public String getProtocolDate() {
        return protocolDate;
    }

    public void setProtocolDate(String protocolDate) {
        this.protocolDate = protocolDate;
    }

    public String getProtocolContent() {
        return protocolContent;
    }

    public void setProtocolContent(String protocolContent) {
        this.protocolContent = protocolContent;
    }
}
