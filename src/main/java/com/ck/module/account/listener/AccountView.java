/*
 * Extends ActionCallback with account callbacks for a value, an error, a name and an empty state.
 */
package com.ck.module.account.listener;

import com.ck.framework.callback2.ActionCallback;

public interface AccountView extends ActionCallback {

    void showAccount(String s);

    void showAccountError(String address);

    void showAccountEmpty();

    void showAccountName(String name);
}
