/*
 * Collects a named setting (name, value and key strings) together with six optional nested parts:
 * image, text, link, policy, protocol and style info. The object only stores references and builds
 * none of the nested objects. Each getter therefore returns null until its setter has run, and a
 * chain such as getImageInfo().getDisplayName() throws NullPointerException when imageInfo was
 * never set.
 */
package com.ck.module.init.model;

public class AppSettings {
    private String settingName;
    private String settingValue;
    private String settingKey;
    /**
     * Nested parts are held by reference, so changing an ImageInfo after setImageInfo also changes
     * what getImageInfo returns here.
     */
    private ImageInfo imageInfo;
    private TextInfo textInfo;
    private LinkInfo linkInfo;
    private PolicyInfo policyInfo;
    private ProtocolInfo protocolInfo;
    private StyleInfo styleInfo;

    public String getSettingName() {
        return settingName;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    public String getSettingValue() {
        return settingValue;
    }

    public void setSettingValue(String settingValue) {
        this.settingValue = settingValue;
    }

    public String getSettingKey() {
        return settingKey;
    }

    public void setSettingKey(String settingKey) {
        this.settingKey = settingKey;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    public TextInfo getTextInfo() {
        return textInfo;
    }

    public void setTextInfo(TextInfo textInfo) {
        this.textInfo = textInfo;
    }

    public LinkInfo getLinkInfo() {
        return linkInfo;
    }

    public void setLinkInfo(LinkInfo linkInfo) {
        this.linkInfo = linkInfo;
    }

    public PolicyInfo getPolicyInfo() {
        return policyInfo;
    }

    public void setPolicyInfo(PolicyInfo policyInfo) {
        this.policyInfo = policyInfo;
    }

    public ProtocolInfo getProtocolInfo() {
        return protocolInfo;
    }

    public void setProtocolInfo(ProtocolInfo protocolInfo) {
        this.protocolInfo = protocolInfo;
    }

    public StyleInfo getStyleInfo() {
        return styleInfo;
    }

    public void setStyleInfo(StyleInfo styleInfo) {
        this.styleInfo = styleInfo;
    }
}
