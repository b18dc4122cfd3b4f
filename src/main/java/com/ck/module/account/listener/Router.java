/*
 * Declares an empty interface; implementers must supply no methods.
 */
package com.ck.module.account.listener;

public interface Router {
}
