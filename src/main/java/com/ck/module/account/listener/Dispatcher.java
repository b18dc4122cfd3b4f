/*
 * Declares an empty interface; implementers take on no methods.
 */
package com.ck.module.account.listener;

public interface Dispatcher {
}
