/*
 * Declares the answers a bind page gets from AccountBinder: the mobile or account check with its
 * flags or error, the bind result, and whether the verification code was sent. ResultCallback is
 * typed on ItemView.
 */
package com.ck.module.account.listener;

import com.ck.framework.listener.ResultCallback;

public interface ItemPresenter extends ResultCallback<ItemView> {

    public void showCheckError(String msg);

    public void onBindSuccess(String type, String data);

    public void onMobileChecked(boolean isError, boolean isRegistered, String msg);

    public void onCodeSent(String data);

    public void onBindFailed(String type, String error);

    public void onCodeFailed(String error);
}
