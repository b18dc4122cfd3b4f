/*
 * Single-method callback interface; execute takes no arguments and returns nothing.
 */
package com.ck.msdk.init;

public interface ActionCallback {
    void execute();
}
