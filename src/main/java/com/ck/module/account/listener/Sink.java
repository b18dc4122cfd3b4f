/*
 * Declares an empty interface with no members to implement.
 */
package com.ck.module.account.listener;

public interface Sink {
}
