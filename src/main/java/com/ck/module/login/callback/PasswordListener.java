/*
 * Only fixes ResultCallback's type argument to PasswordResultListener and declares nothing of its
 * own.
 */
package com.ck.module.login.callback;

import com.ck.framework.listener.ResultCallback;

public interface PasswordListener extends ResultCallback<PasswordResultListener> {
}
