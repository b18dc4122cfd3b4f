/*
 * Static entry point for tracking. Each method writes a line under the RSTracker tag and hands its
 * data to ChuKaiTrackHelper, or, for the two HTTP reports, to TrackReporter with a logging
 * callback. Only roleAction and roleTaskAction reshape their input: they fill defaults into a
 * string map before building a RoleParams. Nothing is stored here, and log is package-visible so
 * that CallbackWrapper and ResponseLogCallback write under the same tag.
 */
package com.ck.module.track;

import android.content.Context;
import android.text.TextUtils;

import com.ck.framework.callback.RSHttpCallback;
import com.ck.framework.log.LogUtils;
import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.TimeUtils;
import com.ck.module.account2.AccountConfig;
import com.ck.module.trackcore.ChuKaiEventType;
import com.ck.module.trackcore.ChuKaiTrackHelper;
import com.ck.module.trackcore.ChuKaiTrackResult;
import com.ck.module.trackcore.bean.RoleParams;

import java.util.HashMap;

/**
 * 动作跟踪管理工具
 */
public class TrackManager {
    private static final String LOG_TAG = "RSTracker";

    /**
     * 初始化标识符
     */
    public static void initDevice(Context context) {
        ChuKaiTrackHelper.onEventInitDevice(context);
	}
    /**
     * 上报错误日志
     */
    public static void reportError(Context context, RSHttpCallback callback) {
        log("trackSDKReportError do. ");
        // The caller's callback is wrapped so both outcomes are logged before being forwarded. A
        // null callback is accepted, and results are then only logged.
        TrackReporter.reportAppInfo(context, new CallbackWrapper(callback));
    }
  //设备号获取加载上
    public static void initOaid(Context context,ChuKaiTrackResult result) {
        ChuKaiTrackHelper.initObtainOaid(context,result);
	}
    /**
     * 跟踪运行时关键动作
     *
     * @param runAction
     */
    public static void runLog(Context context, String runAction) {
        log("trackSDKRunLog do. runAction --> " + runAction);
        ChuKaiTrackHelper.onEventRunning(runAction);
    }

    /**
     * 上报角色动作
     *
     * @param action
     * @param infos
     */
    public static void roleAction(Context context, String action, HashMap<String, String> infos) {
        // The method works on a copy, so the defaults written below never alter the caller's map.
        // infos must not be null, because putAll throws on null.
        HashMap<String, String> trackInfos = new HashMap<String, String>();
        trackInfos.putAll(infos);

        try {
            // A present numeric timeCreate is scaled by 1000 by appending three zeros to the
            // parsed number, so "1700000000" becomes "1700000000000" and "0042" becomes "42000". A
            // missing or empty value is replaced by TimeUtils.getServerTime().
            if (trackInfos.containsKey("timeCreate") && !TextUtils.isEmpty(trackInfos.get("timeCreate"))) {
                long timeCreate = Long.parseLong(trackInfos.get("timeCreate"));
                trackInfos.put("timeCreate", timeCreate + "000");
            } else {
                trackInfos.put("timeCreate", "" + TimeUtils.getServerTime());
            }
        } catch (Throwable e) {
            trackInfos.put("timeCreate", "" + TimeUtils.getServerTime());
        }

        log("trackRoleAction do. \naction --> " + action + "\ntrackInfos --> " + JsonUtils.toJson(trackInfos));

        // Empty or missing real server fields fall back to the plain ones, so serverId "3" with no
        // realServerId reports realServerId "3".
        if (TextUtils.isEmpty(trackInfos.get("realServerId"))) {
            trackInfos.put("realServerId", trackInfos.get("serverId"));
        }

        if (TextUtils.isEmpty(trackInfos.get("realServerName"))) {
            trackInfos.put("realServerName", trackInfos.get("serverName"));
        }

        // timeCreate is always non-empty by this point, since both branches above write a
        // non-empty string, so the value parsed here is the one written above.
        RoleParams roleData = new RoleParams()
                .setRoleName(trackInfos.get("roleName"))
                .setRoleId(trackInfos.get("roleId"))
                .setServerName(trackInfos.get("serverName"))
                .setServerId(trackInfos.get("serverId"))
                .setPartyName(trackInfos.get("partyName"))
                .setVip(trackInfos.get("vip"))
                .setRoleLevel(trackInfos.get("roleLevel"))
                .setRealServerId(trackInfos.get("realServerId"))
                .setRealServerName(trackInfos.get("realServerName"))
                .setCreateTime(TextUtils.isEmpty(trackInfos.get("timeCreate")) ? 0 : Long.parseLong(trackInfos.get("timeCreate")));

        ChuKaiEventType eventType = null;

        // action must not be null, because a switch on a String throws NullPointerException on
        // null. Any action other than the four cases leaves eventType null, and the event is still
        // sent with that null type.
        switch (action) {
            case TrackEvents.CREATE:
                eventType = ChuKaiEventType.ROLE_CREATE;
                break;
            case TrackEvents.ENTER:
                eventType = ChuKaiEventType.ENTER_GAME;
                break;
            case TrackEvents.UP_LEVEL:
                eventType = ChuKaiEventType.ROLE_LEVELUP;
                break;
            case TrackEvents.UPDATE:
                eventType = ChuKaiEventType.ROLE_UPDATE;
                break;
        }
        // The user id comes from the static AccountConfig.uid at call time, not from infos.
        ChuKaiTrackHelper.onEventGameRole(roleData, AccountConfig.uid, eventType);
    }

    /**
     * 跟踪错误日志
     */
    public static void errorLog(Context context, String errorAction, String errorMsg) {
        log("trackSDKError do. \nerrorAction --> " + errorAction + "\nerrorMsg --> " + errorMsg);
        ChuKaiTrackHelper.onEventRunError(errorAction, errorMsg);
    }

    /**
     * 注册启动接口
     */
    public static void initActive(Context context, String test, String imei, String wifiMac, String android_id, boolean isReportOaid) {
        ChuKaiTrackHelper.initActive(context, test, imei, wifiMac, android_id, isReportOaid);
    }
    /**
     * 上报角色任务动作
     *
     * @param infos
     */
    public static void roleTaskAction(HashMap<String, String> infos) {
        // Unlike roleAction, this writes defaults into the caller's own map, so the caller sees
        // the realServerId, realServerName and task_type entries added afterwards.
        log("trackRoleTaskAction do. \ninfos --> " + JsonUtils.toJson(infos));

        if (TextUtils.isEmpty(infos.get("realServerId"))) {
            infos.put("realServerId", infos.get("serverId"));
        }

        if (TextUtils.isEmpty(infos.get("realServerName"))) {
            infos.put("realServerName", infos.get("serverName"));
        }

        // task_type defaults to "1". A non-numeric task_type or coast_time makes the parseInt
        // calls below throw NumberFormatException, which nothing here catches.
        if (TextUtils.isEmpty(infos.get("task_type"))) {
            infos.put("task_type", "1");
        }

        // gameTaskId and gameTaskName fill the task id and name, and an empty coast_time becomes
        // 0.
        RoleParams roleData = new RoleParams()
                .setRoleName(infos.get("roleName"))
                .setRoleId(infos.get("roleId"))
                .setServerName(infos.get("serverName"))
                .setServerId(infos.get("serverId"))
                .setRoleLevel(infos.get("roleLevel"))
                .setTaskParentId(infos.get("task_parent_id"))
                .setTaskId(infos.get("gameTaskId"))
                .setTaskName(infos.get("gameTaskName"))
                .setRealServerId(infos.get("realServerId"))
                .setRealServerName(infos.get("realServerName"))
                .setCoastTime(TextUtils.isEmpty(infos.get("coast_time")) ? 0 : Integer.parseInt(infos.get("coast_time")))
                .setTaskType(Integer.parseInt(infos.get("task_type")));
        ChuKaiTrackHelper.onEventRoleTask(roleData, AccountConfig.uid);
    }

    /**
     * 设备基准信息
     */
    public static void gyroCollect(String data) {
        log("trackSDKGyroscopeCollect do  --> " + data);
        ChuKaiTrackHelper.onEventGyro(data);
    }
    /**
     * 设备上报时长和间隔
     */
    public static void daySpan(String report_interval,String report_length,String distribution) {
        ChuKaiTrackHelper.onEvenDaySpan(report_interval,report_length,distribution);
    }
    /**
     * 网络测试结果上报
     */
    public static void networkPing(String domain,float min,float max,float avg,float mdev ,float bag_lost,String test_ext) {
        log("trackNetworkPing do  --> min:" + min+"|max:"+max+"|average:"+avg+"|mdev:"+mdev+"|packetLoss:"+bag_lost+"|ext:"+test_ext );
        ChuKaiTrackHelper.onEvenNetworkPing(domain,min,max,avg,mdev,bag_lost,test_ext);
    }

    /**
     * 上报服务端返回数据异常日志
     *
     * @param context
     * @param eventData
     */
    public static void responseFormatError(Context context, String eventData) {
        log("trackSDKResponseFormatError do. ");
        // ResponseLogCallback only logs the outcome, so no result reaches the caller of this
        // method.
        TrackReporter.reportEventData(context, eventData, new ResponseLogCallback());
    }

    /**
     * 记录节点日志
     *
     * @param node
     */
    public static void nodeLog(Context context, String node) {
        log("trackSDKNodeLog do. node --> " + node);
        ChuKaiTrackHelper.onEventNode(node);
    }
    /**
     * Package-visible so the callback classes in this package log under the same RSTracker tag.
     */
    static void log(String log) {
        LogUtils.logInfoTagged(LOG_TAG, log);
    }
}
