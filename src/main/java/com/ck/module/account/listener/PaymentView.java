/*
 * Declares display callbacks for a payment screen. Some take the AccountInfo, Coupon, Address or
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

    void showPlan(AccountInfo accountInfo);

    void showInvoice(Coupon coupon);

    void showOrder(Address address);

    void showReceipt(PasswordChangeEvent passwordChangeEvent);

    void showMessage(String message);

    void showDialog(String title, String msg);

    void setLoading(boolean isLoading);

    void setLoadingWithText(boolean isLoading, String text);

    void showError(String errorMessage);

    void showErrorDetail(String title, String error);

    void showHint(String txt);
}
