/*
 * Holds a main title and a sub title as two independent strings. Setting one leaves the other
 * untouched, or null if it was never set.
 */
package com.ck.module.init.model;

public class TitleInfo {
    private String titleMain;
    private String titleSub;

    public String getTitleMain() {
        return titleMain;
    }

    public void setTitleMain(String titleMain) {
        this.titleMain = titleMain;
    }

    public String getTitleSub() {
        return titleSub;
    }

    public void setTitleSub(String titleSub) {
        this.titleSub = titleSub;
    }
}
