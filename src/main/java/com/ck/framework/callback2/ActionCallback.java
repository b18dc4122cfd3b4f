/*
 * Callback with separate hooks for the start and the end of an action.
 */
package com.ck.framework.callback2;

public interface ActionCallback {
    void onStart();
    void onEnd();
}
