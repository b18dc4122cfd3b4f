/*
 * Extends ActionCallback with menu callbacks that take a title alone, with a popup title, or with
 * text, plus argument-free open, close and empty signals.
 */
package com.ck.module.account.listener;

import com.ck.framework.callback2.ActionCallback;

public interface MenuView extends ActionCallback {

    void showMenuTitle(String menuTitle);

    void showMenuPair(String menuTitle, String popupTitle);

    void showMenuTriple(String menuTitle, String menuText, String popupTitle);

    void showMenuOpen();

    void showMenuClose();

    void showMenuEmpty();
}
