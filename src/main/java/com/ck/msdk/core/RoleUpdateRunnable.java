/*
 * Passes the role map to the platform's roleUpdate and then sends a rename event when the map
 * carries a non-empty roleName.
 */
package com.ck.msdk.core;

import android.text.TextUtils;

import com.ck.module.event.RoleRenameManager;

import java.util.HashMap;

/**
 * Runnable：执行角色更新流程
 * 执行平台角色更新，角色名非空时发送改名事件
 *
 */
class RoleUpdateRunnable implements Runnable {

	/** 持有MsdkManager引用 */
	final MsdkManager sdk;
	/** 角色数据参数 */
	final HashMap params;

	/**
	 * 构造函数
	 * @param sdk MsdkManager实例
	 * @param params 角色数据参数
	 */
	RoleUpdateRunnable(MsdkManager sdk, HashMap params) {
		this.sdk = sdk;
		this.params = params;
	}

	/**
	 * 执行角色更新流程
	 */
	@Override
	public void run() {
		// The platform update always runs first, whether or not a rename event follows.
		this.sdk.platform.roleUpdate(this.params);
		// 角色名非空时发送改名事件
		try {
			String roleName = (String) this.params.get("roleName");
			// Errors from the cast or from sending the event are caught, so they cannot break the
			// caller.
			if (!TextUtils.isEmpty(roleName)) {
				RoleRenameManager.getInstance(this.sdk.context).sendRoleRename(this.params);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
