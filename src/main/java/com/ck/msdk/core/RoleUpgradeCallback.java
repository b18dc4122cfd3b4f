/*
 * Finishes the role-upgrade flow once the role creation time has been requested. Both outcomes
 * fill timeCreate and stamp timeLevelUp with the current Unix time in seconds. They then store the
 * map as roleInfos, save it, send an up_level tracking event, and notify the channel SDK of the
 * upgrade. Unlike the enter flow, nothing here starts online or VIP services.
 */
package com.ck.msdk.core;

import android.os.Bundle;
import android.text.TextUtils;

import com.ck.framework.callback.RSResultCallback;
import com.ck.module.track.TrackManager;

import java.util.HashMap;

/**
 * 角色升级时获取创建时间的回调
 * 成功时写入创建时间，失败时写入-1，
 * 之后保存角色信息、埋点并通知渠道SDK
 *
 */
class RoleUpgradeCallback implements RSResultCallback {

    /** 持有平台管理器引用 */
    final PlatformAdapter manager;
    /** 角色数据HashMap */
    final HashMap roleData;

    /**
     * 构造函数
     * @param manager 平台管理器实例
     * @param roleData 角色数据
     */
    RoleUpgradeCallback(PlatformAdapter manager, HashMap roleData) {
        this.manager = manager;
        this.roleData = roleData;
    }

    /**
     * 获取创建时间失败回调
     * 角色创建时间设为"-1"，升级时间记为当前时间，记入数据上报
     * @param msg 错误信息
     */
    @Override
    public void onFail(String msg) {
        this.roleData.put("timeCreate", "-1");
        // Dividing milliseconds by 1000 truncates to whole seconds. For example, 1234567890123 ms
        // is stored as "1234567890".
        this.roleData.put("timeLevelUp", String.valueOf(System.currentTimeMillis() / 1000));
        this.manager.roleInfos = this.roleData;
        this.manager.saveRoleInfo(this.roleData);
        TrackManager.roleAction(this.manager.context, "up_level", this.roleData);
        this.manager.roleInfos = this.roleData;
        // 通知渠道SDK角色升级
        PlatformAdapter.sdkDelegate.mRoleUpgrade(this.roleData);
    }

    /**
     * 获取创建时间成功回调
     * 从服务端响应提取创建时间，升级时间记为当前时间，记入数据上报
     * @param params 包含create_time的Bundle
     */
    @Override
    public void onSuccess(Bundle params) {
        String createTime = params.getString("create_time");
        this.roleData.put("timeCreate", createTime);
        // The level-up time is always the local clock at the moment the callback runs, never a
        // server value.
        this.roleData.put("timeLevelUp", String.valueOf(System.currentTimeMillis() / 1000));
        this.manager.log("roleUpgrade createTime --> " + createTime);
        this.manager.saveRoleInfo(this.roleData);
        TrackManager.roleAction(this.manager.context, "up_level", this.roleData);
        // 创建时间非空时通知渠道SDK角色升级
        this.manager.roleInfos = this.roleData;
        // The channel upgrade call is skipped only when timeCreate is empty. The failure path
        // always calls it with "-1".
        if (!TextUtils.isEmpty((String) this.roleData.get("timeCreate"))) {
            PlatformAdapter.sdkDelegate.mRoleUpgrade(this.roleData);
        }
    }
}
