/*
 * Declares no methods, so it serves only as a type for implementers.
 */
package com.ck.module.login.callback;

public interface ProfileViewListener {
}
