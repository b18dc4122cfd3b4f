/*
 * Holds a label's text, color and size as raw strings. Values are stored without parsing, so a
 * size like "12" stays text, and unset fields stay null.
 */
package com.ck.module.init.model;

public class LabelInfo {
    private String labelText;
    private String labelColor;
    private String labelSize;

    public String getLabelText() {
        return labelText;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public String getLabelColor() {
        return labelColor;
    }

    public void setLabelColor(String labelColor) {
        this.labelColor = labelColor;
    }

    public String getLabelSize() {
        return labelSize;
    }

    public void setLabelSize(String labelSize) {
        this.labelSize = labelSize;
    }
}
