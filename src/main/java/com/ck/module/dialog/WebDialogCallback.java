/*
 * Callback that WebDialogDismissListener invokes once the WebDialog is dismissed.
 */
package com.ck.module.dialog;

public interface WebDialogCallback {
    void onDismissed();
}
