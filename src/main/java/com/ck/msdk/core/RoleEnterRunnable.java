/*
 * Passes the role map to the platform's roleEnterGame when run, so the call can be posted to a
 * handler.
 */
package com.ck.msdk.core;

import java.util.HashMap;

/**
 * Runnable：执行角色进入游戏流程
 *
 */
class RoleEnterRunnable implements Runnable {

	/** 持有MsdkManager引用 */
	final MsdkManager sdk;
	/** 角色数据参数 */
	final HashMap params;

	/**
	 * 构造函数
	 * @param sdk MsdkManager实例
	 * @param params 角色数据参数
	 */
	RoleEnterRunnable(MsdkManager sdk, HashMap params) {
		this.sdk = sdk;
		this.params = params;
	}

	/**
	 * 执行角色进入游戏流程
	 */
	@Override
	public void run() {
		// Nothing is checked or added to the map before the hand-off.
		this.sdk.platform.roleEnterGame(this.params);
	}
}
