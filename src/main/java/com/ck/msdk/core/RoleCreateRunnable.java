/*
 * Reports a newly created role to three ad trackers and then passes the role map to the platform's
 * roleCreate. The trackers read roleId or roleName from the map as strings.
 */
package com.ck.msdk.core;


import com.ck.module.gdt.GdtTrackerImpl;
import com.ck.module.toutiao.ToutiaoTrackerImpl;
import com.ck.module.turbo.TurboReporter;

import java.util.HashMap;

/**
 * Runnable：上报创建角色并执行平台角色创建
 *
 */
class RoleCreateRunnable implements Runnable {

	/** 持有MsdkManager引用 */
	final MsdkManager sdk;
	/** 角色数据参数 */
	final HashMap params;

	/**
	 * 构造函数
	 * @param sdk MsdkManager实例
	 * @param params 角色数据参数
	 */
	RoleCreateRunnable(MsdkManager sdk, HashMap params) {
		this.sdk = sdk;
		this.params = params;
	}

	/**
	 * 执行角色创建流程
	 * 先通知第三方上报角色创建，再执行平台角色创建
	 */
	@Override
	public void run() {
		// The try covers only the tracker calls, so a tracker exception or a failed String cast is
		// printed and roleCreate still runs.
		try {
			// 上报头条角色创建
			ToutiaoTrackerImpl.getInstance(this.sdk.context).onCreateRole((String) this.params.get("roleId"));
			// 上报trb角色创建
			TurboReporter.getInstance(this.sdk.context).onCreateRole((String) this.params.get("roleName"));
			// 上报腾讯广告角色创建
			GdtTrackerImpl.getInstance(this.sdk.context).onCreateRole((String) this.params.get("roleName"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The platform receives the same map, with no fields changed here.
		this.sdk.platform.roleCreate(this.params);
	}
}
