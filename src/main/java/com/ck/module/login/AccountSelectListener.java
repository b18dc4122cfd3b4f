/*
 * Callbacks through which the account popup reports selection, deletion and closing.
 */
package com.ck.module.login;

import com.ck.module.login.model.UserInfo;

public interface AccountSelectListener {
    public void onAccountSelected(UserInfo user);

    /**
     * Receives the first remaining account after a deletion, not the removed one.
     */
    public void onAccountDeleted(UserInfo user);

    public void onDismissed();
}
