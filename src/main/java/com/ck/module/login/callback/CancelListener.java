/*
 * An empty interface; implementing it adds only a type, no behaviour.
 */
package com.ck.module.login.callback;

public interface CancelListener {
}
