/*
 * Declares the profile page callbacks: showing the Address model, and the success or failure of a
 * tagged update with its message, typed on AccountView.
 */
package com.ck.module.account.listener;

import com.ck.framework.listener.ResultCallback;
import com.ck.module.account.model.Address;

public interface AccountPresenter extends ResultCallback<AccountView> {

    void selectAddress(Address address);

    void updateAccount(String tag, String message);

    void deleteAccount(String tag, String errorMessage);
}
