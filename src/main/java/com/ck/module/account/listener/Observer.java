/*
 * Declares an empty interface with no methods or constants to implement.
 */
package com.ck.module.account.listener;

public interface Observer {
}
