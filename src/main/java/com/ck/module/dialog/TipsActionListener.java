/*
 * Callback for the two-button TipsDialog: onCancel for the cancel button or a system cancel,
 * onConfirm for the confirm button.
 */
package com.ck.module.dialog;

public interface TipsActionListener {
    void onCancel();
    void onConfirm();
}
