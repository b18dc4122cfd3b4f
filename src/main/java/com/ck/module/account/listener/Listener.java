/*
 * Declares an empty interface that asks implementers for no methods.
 */
package com.ck.module.account.listener;

public interface Listener {
}
