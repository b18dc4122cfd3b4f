/*
 * Receives which DebugDialog button was pressed, onCancel or onConfirm.
 */
package com.ck.module.dialog;

public interface DebugCallback {
    void onCancel();
    void onConfirm();
}
