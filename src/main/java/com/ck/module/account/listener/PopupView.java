/*
 * Extends ActionCallback with popup callbacks taking a message, with or without an options string.
 */
package com.ck.module.account.listener;

import com.ck.framework.callback2.ActionCallback;

public interface PopupView extends ActionCallback {

    public void showPopup(String message);

    public void showPopupWith(String message, String options);
}
