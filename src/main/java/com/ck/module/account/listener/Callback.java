/*
 * Declares an empty interface with no methods, so implementing it adds no obligations.
 */
package com.ck.module.account.listener;

public interface Callback {
}
