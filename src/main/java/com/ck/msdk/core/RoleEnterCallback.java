/*
 * Finishes the role-enters-game flow once the role creation time has been requested. Either
 * outcome fills timeCreate and timeLevelUp in the shared role map, stores the map as the manager's
 * roleInfos, saves it, and sends an enter tracking event. It then tells the channel SDK that the
 * role entered and starts the online manager with the session manager. Finally, for channels in
 * range, it asks the VIP module to authorize. The same map object is mutated and shared with every
 * callee.
 */
package com.ck.msdk.core;

import android.os.Bundle;
import android.text.TextUtils;

import com.ck.framework.callback.RSResultCallback;
import com.ck.module.online.OnLineManager;
import com.ck.module.vip.VipApi;
import com.ck.module.track.TrackManager;
import com.ck.msdk.util.ChannelIdChecker;
import com.ck.sdk.SdkFacade;

import java.util.HashMap;

/**
 * 角色进入游戏时获取创建时间的回调
 * 成功时写入创建时间，失败时写入-1，
 * 之后保存角色信息、埋点并通知渠道SDK
 *
 */
class RoleEnterCallback implements RSResultCallback {

    /** 持有平台管理器引用 */
    final PlatformAdapter manager;
    /** 角色数据HashMap */
    final HashMap roleData;

    /**
     * 构造函数
     * @param manager 平台管理器实例
     * @param roleData 角色数据
     */
    RoleEnterCallback(PlatformAdapter manager, HashMap roleData) {
        // roleData is the caller's map itself, so the time fields written below are visible to the
        // caller afterwards.
        this.manager = manager;
        this.roleData = roleData;
    }

    /**
     * 获取创建时间失败回调
     * 角色创建和升级时间设为"-1"，记入数据上报
     * @param msg 错误信息
     */
    @Override
    public void onFail(String msg) {
        // On failure both time fields become the text "-1" instead of being left out, so
        // downstream consumers always find the keys.
        this.roleData.put("timeCreate", "-1");
        this.roleData.put("timeLevelUp", "-1");
        // 记录并保存角色信息
        this.manager.roleInfos = this.roleData;
        // The map is saved with the "-1" markers, so a failed time lookup is persisted as well.
        this.manager.saveRoleInfo(this.roleData);
        // 角色进游戏埋点
        TrackManager.roleAction(this.manager.context, "enter", this.roleData);
        this.manager.roleInfos = this.roleData;
        // 通知渠道SDK角色进游戏
        PlatformAdapter.sdkDelegate.mRoleEnterGame(this.roleData);
        // 通知在线管理器
        OnLineManager onlineManager = OnLineManager.getInstance(SdkFacade.getInstance().getSessionManager());
        // The online manager is started even though the creation time is unknown.
        onlineManager.start(this.manager.context, this.roleData);
        // 符合渠道条件时通知VIP模块
        if (ChannelIdChecker.isChannelInRange(this.manager.context)) {
            // VIP authorization depends only on the channel check, not on which outcome happened.
            VipApi.getInstance().authorize(this.manager.context);
        }
    }

    /**
     * 获取创建时间成功回调
     * 从服务端响应提取创建时间，记入数据上报
     * @param params 包含create_time的Bundle
     */
    @Override
    public void onSuccess(Bundle params) {
        String createTime = params.getString("create_time");
        // The value is stored exactly as the server bundle gives it; CreateTimeHttpCallback only
        // sends positive numbers as decimal text.
        this.roleData.put("timeCreate", createTime);
        // On success, timeLevelUp is set to an empty string instead of "-1".
        this.roleData.put("timeLevelUp", "");
        this.manager.log("roleEnterGame createTime --> " + createTime);
        // 保存角色信息
        this.manager.saveRoleInfo(this.roleData);
        // 角色进游戏埋点
        TrackManager.roleAction(this.manager.context, "enter", this.roleData);
        // 创建时间非空时通知渠道SDK角色进游戏
        this.manager.roleInfos = this.roleData;
        // The channel SDK hears about the entry only when timeCreate is non-empty. On the failure
        // path it is always notified with "-1".
        if (!TextUtils.isEmpty((String) this.roleData.get("timeCreate"))) {
            PlatformAdapter.sdkDelegate.mRoleEnterGame(this.roleData);
        }
        // 通知在线管理器
        OnLineManager onlineManager = OnLineManager.getInstance(SdkFacade.getInstance().getSessionManager());
        // The online session starts whether or not the channel notification was sent.
        onlineManager.start(this.manager.context, this.roleData);
        // 符合渠道条件时通知VIP模块
        if (ChannelIdChecker.isChannelInRange(this.manager.context)) {
            VipApi.getInstance().authorize(this.manager.context);
        }
    }
}
