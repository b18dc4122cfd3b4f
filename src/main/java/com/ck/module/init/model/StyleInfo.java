/*
 * Holds display style attributes as strings: name, color, size, font and alignment. Color and size
 * are not parsed, so a value such as "#FF0000" or "14" is stored exactly as given, and its format
 * is up to whoever applies it.
 */
package com.ck.module.init.model;

public class StyleInfo {
    private String styleName;
    private String styleColor;
    private String styleSize;
    private String styleFont;
    private String styleAlign;

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getStyleColor() {
        return styleColor;
    }

    public void setStyleColor(String styleColor) {
        this.styleColor = styleColor;
    }

    public String getStyleSize() {
        return styleSize;
    }

    public void setStyleSize(String styleSize) {
        this.styleSize = styleSize;
    }

    public String getStyleFont() {
        return styleFont;
    }

    public void setStyleFont(String styleFont) {
        this.styleFont = styleFont;
    }

    public String getStyleAlign() {
        return styleAlign;
    }

    public void setStyleAlign(String styleAlign) {
        this.styleAlign = styleAlign;
    }
}
