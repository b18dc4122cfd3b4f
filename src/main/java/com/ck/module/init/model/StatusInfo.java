/*
 * Holds the floating logo of the init reply's skin.float_logo object: the three icon URLs, one
 * field per key (right_icon gives rightIconUrl, and so on), and the int display value.
 */
package com.ck.module.init.model;

public class StatusInfo {
    private String rightIconUrl;
    private String leftIconUrl;
    private String fullIconUrl;
    /**
     * Defaults to 0 when setDisplay is never called; any int is accepted, negative values
     * included.
     */
    private int display;

    public String getRightIconUrl() {
        return rightIconUrl;
    }

    public void setRightIconUrl(String rightIconUrl) {
        this.rightIconUrl = rightIconUrl;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public String getLeftIconUrl() {
        return leftIconUrl;
    }

    public void setLeftIconUrl(String leftIconUrl) {
        this.leftIconUrl = leftIconUrl;
    }

    public String getFullIconUrl() {
        return fullIconUrl;
    }

    public void setFullIconUrl(String fullIconUrl) {
        this.fullIconUrl = fullIconUrl;
    }

    public int getDisplay() {
        return display;
    }

}
