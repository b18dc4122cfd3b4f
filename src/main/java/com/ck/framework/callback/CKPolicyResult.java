/*
 * Callback that receives the integer outcome of a user confirmation dialog.
 */
package com.ck.framework.callback;

public interface CKPolicyResult {
	/**
	 * 用户确认框回调
	 */
	public void onResult(int result);
}
