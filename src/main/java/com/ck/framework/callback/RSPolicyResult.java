/*
 * Receives the integer result of a user confirmation dialog, shaped like CKPolicyResult.
 */
package com.ck.framework.callback;

public interface RSPolicyResult {
	/**
	 * 用户确认框回调
	 */
	public void onResult(int result);
}
