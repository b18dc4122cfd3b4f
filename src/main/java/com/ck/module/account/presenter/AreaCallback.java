/*
 * Forwards an area update result to the AccountPresenter under the tag AREA.
 */
package com.ck.module.account.presenter;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class AreaCallback extends BaseHttpCallback {
    final PersonalInfoPresenter presenter;

    AreaCallback(PersonalInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleFailure(int code, String value) {
        this.presenter.callback.deleteAccount("AREA", value);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        // Reports success with the response message, whatever the response code.
        this.presenter.callback.updateAccount("AREA", response.message);
    }
}
