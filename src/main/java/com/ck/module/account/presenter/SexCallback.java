/*
 * Reports the result of a sex update to the AccountPresenter under the tag SEX.
 */
package com.ck.module.account.presenter;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class SexCallback extends BaseHttpCallback {
    final PersonalInfoPresenter presenter;

    SexCallback(PersonalInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFailure(int code, String value) {
        // The server message is passed on as the failure text.
        this.presenter.callback.deleteAccount("SEX", value);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        // Only code 200 reaches updateAccount. Other codes end silently.
        if (response.code == 200) {
            this.presenter.callback.updateAccount("SEX", response.message);
        }

    }
}
