/*
 * Declares account actions: selecting an Address model, and updating or deleting with a message
 * plus a second string, typed on AccountView.
 */
package com.ck.module.account.listener;

import com.ck.framework.listener.ResultCallback;
import com.ck.module.account.model.Address;

public interface AccountPresenter extends ResultCallback<AccountView> {

    void selectAddress(Address address);

    void updateAccount(String message, String templatePage);

    void deleteAccount(String message, String cursorAddress);
}
