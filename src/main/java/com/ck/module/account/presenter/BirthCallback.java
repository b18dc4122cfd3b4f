/*
 * Forwards a birthday update result to the AccountPresenter under the tag BIRTH.
 */
package com.ck.module.account.presenter;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class BirthCallback extends BaseHttpCallback {
    final PersonalInfoPresenter presenter;

    BirthCallback(PersonalInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFailure(int code, String value) {
        this.presenter.callback.deleteAccount("BIRTH", value);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        // No status code check here: any delivered response is treated as success.
        this.presenter.callback.updateAccount("BIRTH", response.message);
    }
}
