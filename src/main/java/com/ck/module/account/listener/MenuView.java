/*
 * Extends ActionCallback with the account safety requests: verify a password, bind or unbind a
 * third-party account, and load the bind info, the third-party bind info or the password state.
 */
package com.ck.module.account.listener;

import com.ck.framework.callback2.ActionCallback;

public interface MenuView extends ActionCallback {

    void verifyPassword(String password);

    void unbindThirdParty(String accountId, String bindType);

    void bindThirdParty(String unionId, String userInfo, String bindType);

    void loadBindInfo();

    void loadThirdBindInfo();

    void checkPasswordState();
}
