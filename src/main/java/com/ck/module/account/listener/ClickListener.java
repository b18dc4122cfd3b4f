/*
 * Receives the two outcomes that DoubleTapGuard reports for a tap burst.
 */
package com.ck.module.account.listener;

public interface ClickListener {

    /**
     * On confirm action.
     */
    void onConfirm();

    /**
     * On cancel action.
     */
    void onCancel();
}
