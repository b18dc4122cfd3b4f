/*
 * Callback interface with a single no-argument onConfirm notification.
 */
package com.ck.module.dialog;

public interface ActionCallback2 {
    public void onConfirm();
}
