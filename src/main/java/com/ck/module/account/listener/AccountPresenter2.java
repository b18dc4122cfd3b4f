/*
 * Declares the account and binding screen's actions: lifecycle steps, the base, extra and bind
 * info loads, and the password and token checks.
 */
package com.ck.module.account.listener;

public interface AccountPresenter2 {

    void onStart();

    void verifyPassword(String message);

    void onEnd();

    void loadBaseInfo();

    void loadExtraInfo();

    void onIdle();

    void onStop();

    void checkToken();

    void loadBindInfo();

    void verifyToken();
}
