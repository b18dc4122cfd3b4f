/*
 * Declares an empty interface with nothing for implementers to provide.
 */
package com.ck.module.account.listener;

public interface Hook {
}
