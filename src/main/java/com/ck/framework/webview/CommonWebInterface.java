/*
 * Calls every SDK web page can make on its bridge: page navigation, closing, screen size and the
 * title bar.
 */
package com.ck.framework.webview;

public interface CommonWebInterface {

    void goBack();

    void goForward();

    void enClose();

    void showFullScreen();

    void showSmallScreen();

    void showTitleBar(String title);

    void hideTitleBar();
}
