/*
 * Result of saving a login: onSuccess, or onFailed with a reason string.
 */
package com.ck.module.login;

public interface ResultCallback {
    void onSuccess();

    void onFailed(String reason);
}
