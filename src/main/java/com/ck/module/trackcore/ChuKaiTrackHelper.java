/*
 * Static entry point the game calls: it validates init arguments, makes sure an OAID is cached
 * before or alongside starting TrackManager, and otherwise forwards each event report straight to
 * a matching TrackManager method. OAID work goes through the provider from OaidHelper. The cached
 * value lives in PrefStore, which OaidInitCallback fills asynchronously. The class holds no state
 * of its own.
 */
package com.ck.module.trackcore;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ck.module.trackcore.bean.RoleParams;
import com.ck.module.trackcore.config.PrefStore;
import com.ck.module.trackcore.msa.OaidCallback;
import com.ck.module.trackcore.util.OaidHelper;

public final class ChuKaiTrackHelper {

    /**
     * Prevent instantiation.
     */
    private ChuKaiTrackHelper() {
    }

    /**
     * 初始化SDK：已缓存OAID时直接初始化，否则先请求OAID（不支持时记为"0"）再初始化
     */
    public static void initActive(Context context, String appId, String channel, String mdid, String appKey, boolean isDebug) {
        // Empty strings are rejected the same as null, and every failure is raised as
        // NullPointerException, so callers catching IllegalArgumentException will not see these.
        if (context == null) throw new NullPointerException("Context can not be null!");
        if (TextUtils.isEmpty(appId)) throw new NullPointerException("appid can not be empty!");
        if (TextUtils.isEmpty(channel)) throw new NullPointerException("channel can not be empty!");
        if (TextUtils.isEmpty(mdid)) throw new NullPointerException("mdid can not be empty!");
        if (TextUtils.isEmpty(appKey)) throw new NullPointerException("appkey can not be empty!");

        // 已有OAID时直接初始化
        if (!TextUtils.isEmpty(PrefStore.getDeviceOaid(context))) {
            TrackManager.initSdk(context, appId, channel, mdid, appKey, isDebug);
            return;
        }

        // supported stays false below Lollipop, when the provider returns false, or when the call
        // throws; any Throwable is only printed, so initialisation still goes on.
        boolean supported = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                supported = OaidHelper.getInstance().getOaidProvider().getDeviceOAID(context, new OaidInitCallback(context, appId, channel, mdid, appKey, isDebug));
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        // Storing "0" makes later calls take the cached path above instead of asking the provider
        // again.
        if (!supported) {
            PrefStore.setDeviceOaid(context, "0");
        }
        // initSdk runs now whether or not the OAID has arrived; when the provider accepted the
        // request, OaidInitCallback calls initSdk a second time once a non-empty OAID comes back.
        TrackManager.initSdk(context, appId, channel, mdid, appKey, isDebug);
    }

    /**
     * Delegates straight to the provider from OaidHelper, with no argument checks.
     */
    public static void initEntry(Context context) {
        OaidHelper.getInstance().getOaidProvider().initEntry(context);
    }

    /**
     * 初始化设备
     */
    public static void onEventInitDevice(Context context) {
        // Passes 0 as the count for reportCachedDeviceInfo; the 11000 handlers in the report
        // callbacks pass 5 instead.
        TrackManager.reportCachedDeviceInfo(context, 0);
    }

    /**
     * 获取OAID
     */
    public static boolean getDeviceOAID(Context context, OaidCallback oaidCallback) {
        // Returns whether the provider accepted the request; the OAID itself arrives later through
        // oaidCallback, and nothing is cached unless that callback does it.
        return OaidHelper.getInstance().getOaidProvider().getDeviceOAID(context, oaidCallback);
    }

    public static void initObtainOaid(Context context, ChuKaiTrackResult callback) {
        // Null arguments are ignored silently rather than thrown, unlike initActive.
        if (context == null || callback == null) {
            return;
        }

        TrackManager.waitForOaid(context, callback);
    }

    /**
     * 角色上报
     */
    public static void onEventGameRole(RoleParams roleParams, String phase, ChuKaiEventType eventType) {
        // Only roleParams is checked; phase and eventType are passed on as given.
        if (roleParams == null) throw new NullPointerException("RoleParams can not be null!");

        TrackManager.reportRoleEvent(roleParams, phase, eventType);
    }

    /**
     * 任务上报
     */
    public static void onEventRoleTask(RoleParams roleParams, String taskId) {
        TrackManager.reportRoleTask(roleParams, taskId);
    }

    /**
     * 次日登录上报
     */
    public static void onEvenDaySpan(String openid, String curLoginDay, String lastLoginDay) {
        TrackManager.reportTomorrowLogin(openid, curLoginDay, lastLoginDay);
    }

    /**
     * 手机陀螺仪上报
     */
    public static void onEventGyro(String xyz) {
        TrackManager.reportGyro(xyz);
    }

    /**
     * 客户端网络检测数据上报 (ping)
     */
    public static void onEvenNetworkPing(String openid, float navip, float dstip, float navRTT, float relay0, float lost0, String otherip) {
        TrackManager.reportNetworkSonar(openid, navip, dstip, navRTT, relay0, lost0, otherip);
    }

    /**
     * 节点上报
     */
    public static void onEventNode(String params) {
        TrackManager.reportSdkDot(params);
    }

    /**
     * 运行错误上报
     */
    public static void onEventRunError(String tag, String message) {
        TrackManager.reportSdkRunError(tag, message);
    }

    /**
     * 运行中日志上报
     */
    public static void onEventRunning(String message) {
        TrackManager.reportSdkRunLog(message);
    }

}
