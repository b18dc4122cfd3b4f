/*
 * Declares an empty interface; implementing it requires no methods at all.
 */
package com.ck.module.account.listener;

public interface Tracker {
}
