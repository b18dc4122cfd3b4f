/*
 * Declares an empty interface; implementers need to provide no methods.
 */
package com.ck.module.account.listener;

public interface Notifier {
}
