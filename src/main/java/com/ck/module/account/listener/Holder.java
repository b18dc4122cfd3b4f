/*
 * Declares an empty interface that requires no methods from implementers.
 */
package com.ck.module.account.listener;

public interface Holder {
}
