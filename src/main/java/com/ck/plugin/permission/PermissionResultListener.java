package com.ck.plugin.permission;

/**
 * 权限回调监听器
 */
public interface PermissionResultListener {

	/**
	 * 权限回调检测结束时，回调
	 */
	void onResult();
}
