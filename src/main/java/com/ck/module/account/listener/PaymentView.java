/*
 * Declares display callbacks for the account page. Some take the AccountInfo, Coupon, Address or
 * PasswordChangeEvent model, and others take plain strings for messages, dialogs, errors and
 * hints. Two set a loading state, one of them with a text. ResultCallback is typed on
 * AccountPresenter2.
 */
package com.ck.module.account.listener;

import com.ck.framework.listener.ResultCallback;
import com.ck.module.account.model.Address;
import com.ck.module.account.model.AccountInfo;
import com.ck.module.account.model.Coupon;
import com.ck.module.account.model.PasswordChangeEvent;

public interface PaymentView extends ResultCallback<AccountPresenter2> {

    void showBindInfo(AccountInfo accountInfo);

    void showBaseInfo(Coupon coupon);

    void showExtraInfo(Address address);

    void showReceipt(PasswordChangeEvent passwordChangeEvent);

    void showMessage(String message);

    void onPasswordVerified(String fToken, String msg);

    void setLoading(boolean isLoading);

    void onPasswordChecked(boolean isEmpty, String password);

    void showError(String errorMessage);

    void showErrorDetail(String title, String error);

    void showHint(String txt);
}
