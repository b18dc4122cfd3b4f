/*
 * Callback with a single no-argument onResult method that carries no result data.
 */
package com.ck.module.dialog;

public interface ActionCallback {
    void onResult();
}
