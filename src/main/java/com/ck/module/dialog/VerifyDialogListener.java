/*
 * Receives IdVerifyDialog2's outcomes: onCancel for a cancel or a success, onConfirm for switching
 * accounts.
 */
package com.ck.module.dialog;

/**
 * Callback interface for verification dialog actions.
 */
public interface VerifyDialogListener {
    void onCancel();
    void onConfirm();
}
