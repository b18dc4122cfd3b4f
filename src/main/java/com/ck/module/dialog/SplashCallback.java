/*
 * Notified by SplashDismissListener once the splash dialog has been dismissed.
 */
package com.ck.module.dialog;

public interface SplashCallback {
    void onDismissed();
}
