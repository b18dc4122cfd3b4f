/*
 * Holds a piece of text with its color and size, all as strings stored without parsing. Unset
 * fields read as null rather than as any default style.
 */
package com.ck.module.init.model;

public class TextInfo {
    private String textContent;
    private String textColor;
    private String textSize;

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTextSize() {
        return textSize;
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }
}
