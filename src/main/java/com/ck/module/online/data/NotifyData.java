/*
 * The data object of a notify message: title, content, intro, dtype (which float-ball message flag
 * it raises), url and is_browser. All of them are covered by the message's sign.
 */
package com.ck.module.online.data;

public class NotifyData {
    private String title;
    private String content;
    private String intro;
    private String dtype;
    private String url;
    private int isBrowser;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getDtype() {
        return dtype;
    }

    public void setDtype(String dtype) {
        this.dtype = dtype;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsBrowser() {
        return isBrowser;
    }

    public void setIsBrowser(int isBrowser) {
        this.isBrowser = isBrowser;
    }
}
