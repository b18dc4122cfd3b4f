/*
 * Declares a single callback, onCancel, for a verification flow's listener.
 */
package com.ck.module.dialog;

/**
 * Callback interface for verification flow.
 */
public interface VerifyResultListener {
    void onCancel();
}
