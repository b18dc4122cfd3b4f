/*
 * Extends ActionCallback with login callbacks for an error, a username-password pair, or an id,
 * username, creation time and ttl.
 */
package com.ck.module.account.listener;

import com.ck.framework.callback2.ActionCallback;

public interface LoginView extends ActionCallback {

    void showLoginError(String errorMsg);

    void showLoginPair(String username, String passwd);

    void showLoginDetails(String id, String username, String createdAt, String ttl);
}
