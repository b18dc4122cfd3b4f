/*
 * Callback for the simple TipsDialog layout, called when its single button is tapped.
 */
package com.ck.module.dialog;

public interface TipsConfirmCallback {
    void onConfirm();
}
