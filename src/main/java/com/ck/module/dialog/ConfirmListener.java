/*
 * Receives the choice made in ConfirmDialog: confirm, or cancel by button or back key.
 */
package com.ck.module.dialog;

public interface ConfirmListener {
    void onConfirm();
    void onCancel();
}
