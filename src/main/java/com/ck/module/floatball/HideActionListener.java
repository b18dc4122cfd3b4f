/*
 * Receives the hide dialog's result: confirm from yes, cancel from no or cancel.
 */
package com.ck.module.floatball;

public interface HideActionListener {
    void onHideConfirm();

    void onHideCancel();
}
