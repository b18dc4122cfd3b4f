/*
 * Callbacks from the saved-account popup: it closed, an account was chosen, or an account was
 * deleted.
 */
package com.ck.module.login;

import com.ck.module.login.model.UserInfo;

public interface AccountPopupListener {
    void onPopupDismissed();

    void onAccountSelected(UserInfo userInfo);

    void onAccountRemoved(UserInfo userInfo);
}
