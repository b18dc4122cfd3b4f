/*
 * Reports a role level-up to three ad trackers and then runs the platform upgrade. Afterwards it
 * sends a level-up event when both the level and the level-up time are present in the map.
 */
package com.ck.msdk.core;

import android.text.TextUtils;

import com.ck.module.gdt.GdtTrackerImpl;
import com.ck.module.event.LevelUpManager;
import com.ck.module.toutiao.ToutiaoTrackerImpl;
import com.ck.module.turbo.TurboReporter;

import java.util.HashMap;

/**
 * Runnable：执行角色升级流程
 * 上报头条/腾讯广告/trb升级埋点，执行平台角色升级，以及发送升级事件
 *
 */
class RoleUpgradeRunnable implements Runnable {

	/** 持有MsdkManager引用 */
	final MsdkManager sdk;
	/** 角色数据参数（包含等级信息） */
	final HashMap params;

	/**
	 * 构造函数
	 * @param sdk MsdkManager实例
	 * @param params 角色数据参数
	 */
	RoleUpgradeRunnable(MsdkManager sdk, HashMap params) {
		this.sdk = sdk;
		this.params = params;
	}

	/**
	 * 执行角色升级流程
	 */
	@Override
	public void run() {
		// 上报头条升级
		ToutiaoTrackerImpl.getInstance(this.sdk.context).onUpdateLevel(Integer.parseInt((String) this.params.get("roleLevel")));
		// 上报trb升级
		TurboReporter.getInstance(this.sdk.context).onLevelUp(Integer.parseInt((String) this.params.get("roleLevel")));
		// 上报腾讯广告升级
		GdtTrackerImpl.getInstance(this.sdk.context).updateLevel(Integer.parseInt((String) this.params.get("roleLevel")));
		// Reached only after all three tracker calls succeed. Integer.parseInt turns roleLevel
		// "12" into 12, and a missing or non-numeric level throws before this line, outside any
		// try.
		this.sdk.platform.roleUpgrade(this.params);
		// 发送升级事件，需要有角色等级和升级时间
		try {
			String roleLevel = (String) this.params.get("roleLevel");
			String timeLevelUp = (String) this.params.get("timeLevelUp");
			// The event needs both fields to be non-empty. For example, roleLevel "12" with
			// timeLevelUp "" sends nothing.
			if (!TextUtils.isEmpty(roleLevel) && !TextUtils.isEmpty(timeLevelUp)) {
				LevelUpManager.getInstance(this.sdk.context).sendLevelUp(this.params);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
