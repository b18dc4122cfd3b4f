/*
 * Declares an empty interface; implementing it needs no methods.
 */
package com.ck.module.account.listener;

public interface Relay {
}
