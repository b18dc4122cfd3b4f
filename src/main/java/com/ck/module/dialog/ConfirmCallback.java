/*
 * Receives ConfirmDialog2's outcome, either onCancel or onConfirm, once per close.
 */
package com.ck.module.dialog;

public interface ConfirmCallback {
    void onCancel();
    void onConfirm();
}
