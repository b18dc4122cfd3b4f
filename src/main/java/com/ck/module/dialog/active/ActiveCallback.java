/*
 * Signals that the activation flow has finished and the caller can go on.
 */
package com.ck.module.dialog.active;

public interface ActiveCallback {
    void onComplete();
}
