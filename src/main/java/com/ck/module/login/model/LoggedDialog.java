/*
 * Holds the state and url read from the response's dialog.logined object; state starts at 0 until
 * it is set.
 */
package com.ck.module.login.model;

public class LoggedDialog {
    private String url;
    private int state;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
