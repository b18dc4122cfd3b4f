/*
 * Declares opening a popup by message, with or without options, and closing one by message; typed
 * on PopupView.
 */
package com.ck.module.account.listener;

import com.ck.framework.listener.ResultCallback;

public interface PopupPresenter extends ResultCallback<PopupView> {

    public void openPopup(String message);

    public void openPopupWith(String message, String options);

    public void closePopup(String message);
}
