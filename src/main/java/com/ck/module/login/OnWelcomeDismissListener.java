/*
 * Callback for the welcome bar closing; the flag is true only when the switch button closed it.
 */
package com.ck.module.login;

public interface OnWelcomeDismissListener {
    void onDismissed(boolean z);
}
