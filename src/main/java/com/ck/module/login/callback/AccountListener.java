/*
 * A ResultCallback typed on LoginResultListener, adding a selected-account HttpResponse and an
 * account-id change notice.
 */
package com.ck.module.login.callback;

import com.ck.framework.listener.ResultCallback;
import com.ck.framework.http.HttpResponse;

public interface AccountListener extends ResultCallback<LoginResultListener> {

    void onAccountSelected(HttpResponse response);
    void onAccountChanged(String accountId);
}
