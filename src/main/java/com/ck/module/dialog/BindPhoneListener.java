/*
 * Tells the caller which of BindPhoneDialog's two button listeners fired, just before the dialog
 * closes.
 */
package com.ck.module.dialog;

public interface BindPhoneListener {
    void onConfirm();

    void onCancel();
}
