/*
 * Collects game and device analytics on Android and uploads them as protobuf messages encoded in
 * Base64. initSdk stores the context and app key, then asks for server time. activateDevice builds
 * the shared basicInfo and deviceActiveInfo and sends the activation event. Each public report
 * method checks that appContext and basicInfo exist, then builds its event message and wraps it in
 * a TrackInfos envelope. The send* helpers log a decoded copy of the payload and hand it to
 * TrackUploader with an event-specific callback.
 */
package com.ck.module.trackcore;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.ck.module.trackcore.bean.ClientNetworkSonar;
import com.ck.module.trackcore.bean.Comm;
import com.ck.module.trackcore.bean.DeviceActive;
import com.ck.module.trackcore.bean.ExtraDeviceInfo;
import com.ck.module.trackcore.bean.GyroOuterClass;
import com.ck.module.trackcore.bean.RoleOuterClass;
import com.ck.module.trackcore.bean.RoleParams;
import com.ck.module.trackcore.bean.RoleTaskOuterClass;
import com.ck.module.trackcore.bean.SdkDotOuterClass;
import com.ck.module.trackcore.bean.SdkRunErrOuterClass;
import com.ck.module.trackcore.bean.SdkRunLogOuterClass;
import com.ck.module.trackcore.bean.TomorrowLoginLogClass;
import com.ck.module.trackcore.bean.TrackInfos;
import com.ck.module.trackcore.config.PrefStore;
import com.ck.module.trackcore.report.HttpRequester;
import com.ck.module.trackcore.report.ReportListener;
import com.ck.module.trackcore.report.TrackUploader;
import com.ck.module.trackcore.util.DeviceInfoUtils;
import com.ck.framework.device.DeviceIdentifier;
import com.ck.module.trackcore.util.NetConfigBuilder;
import com.ck.module.trackcore.util.OaidHelper;
import com.ck.module.trackcore.util.ServiceTimeSync;
import com.ck.module.trackcore.util.TrackLog;
import com.ck.open.common.EncodeUtils;
import com.ck.open.common.NetworkUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so all callers share one context, one basicInfo and one ReportListener
 * for the life of the process.
 */
public final class TrackManager {
    /**
     * A no-argument Handler binds to the Looper of the thread that first loads this class, so
     * waitForOaid's delayed callback runs on that thread.
     */
    static Handler mainHandler = new Handler();
    /**
     * Built only once, by the first initSdk call; later calls never rebuild it, so their enableLog
     * value has no effect.
     */
    private static TrackLog sdkClient;
    /**
     * Set by every initSdk call. A null value makes every public report method log "please init
     * sdk first..." and return.
     */
    private static Context appContext;
    /**
     * Holds the submit type of the latest reportRoleEvent call. It is written before the parameter
     * checks, so a call that fails them still replaces it.
     */
    private static String eventSubmitType;
    /**
     * One listener is shared by all report methods and created lazily on first use. activateDevice
     * always replaces it with a new instance.
     */
    private static ReportListener trackCache;
    /**
     * Built only in activateDevice from appId, cchId, mdId and the device id, then embedded in
     * every outgoing message. Report methods refuse to run while it is null.
     */
    private static Comm.BasicInfo basicInfo;
    /**
     * Built only in activateDevice. reportCachedDeviceInfo resends it later without rebuilding it,
     * so the device snapshot stays as it was at activation.
     */
    private static DeviceActive.DeviceActiveV15 deviceActiveInfo;

    private TrackManager() {
    }

    /**
     * 上报缓存的设备激活信息
     */
    public static void reportCachedDeviceInfo(Context context, int num) {
        // Both messages exist only after activateDevice has run; before that, the call silently
        // does nothing.
        if (basicInfo == null || deviceActiveInfo == null) {
            return;
        }
        // Every field except time, basic info, device-active info and the event name is set to an
        // empty string. The envelope always carries every slot, filled or not.
        TrackInfos infos = new TrackInfos();
        infos.setTime(ServiceTimeSync.currentTime() + "");
        infos.setBasicInfoStr(EncodeUtils.base64Encode2String(basicInfo.toByteArray()));
        infos.setSdkRunLogInfoStr("");
        infos.setSdkRunErrInfoStr("");
        infos.setSdkDotInfoStr("");
        infos.setRoleInfoStr("");
        infos.setDeviceActiveInfoStr(EncodeUtils.base64Encode2String(deviceActiveInfo.toByteArray()));
        infos.setGyroInfoStr("");
        infos.setTrackEvent("cacheDeviceInfo");
        infos.setSdkRoleTaskStr("");
        infos.setSdkTomorrowLoginLogStr("");
        infos.setSdkClientNetworkSonarStr("");
        try {
            // Decodes the Base64 it just wrote and parses it back, so the log shows the exact
            // bytes that will be sent. Any failure is only printed and does not stop the upload.
            TrackLog.debug("device report collect:" + DeviceActive.DeviceActiveV15.parseFrom(EncodeUtils.base64Decode(infos.getDeviceActiveInfoStr())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the other senders, this path does not use trackCache. num and the context go only
        // to DeviceReportCallback.
        TrackUploader.uploadCachedDeviceInfo(context, infos, new DeviceReportCallback(num, context));
    }

    /**
     * 获取 OAID：请求成功时延迟 500ms 后回调，否则立即回调
     */
    public static void waitForOaid(Context context, final ChuKaiTrackResult callback) {
        // Stays false when the API level is below 21, when the provider throws, or when
        // getDeviceOAID reports that it did not start. Each of these leads to an immediate
        // callback.
        boolean result = false;
        // On a device below API 21, the OAID provider is never called. For example, on API 19 the
        // callback runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Throwable is caught, not just Exception, so linkage errors from the provider
                // also fall back to the immediate callback.
                result = OaidHelper.getInstance().getOaidProvider().getDeviceOAID(context, new DeviceIdCallback(context));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // When there is no OAID request in flight, the callback runs synchronously on the caller's
        // thread. A null callback is allowed and ignored.
        if (!result) {
            if (callback != null) {
                callback.onResult();
            }
            return;
        }
        // When the request started, ResultNotifier is posted to mainHandler 500 ms later. That
        // delay is the only wait; nothing here checks whether DeviceIdCallback has already fired.
        mainHandler.postDelayed(new ResultNotifier(callback), 500);
    }

    /**
     * SDK 初始化：保存参数后请求服务器时间
     */
    public static void initSdk(Context context, String appId, String cchId, String mdId, String appKey, final boolean enableLog) {
        // Store the context before anything else, because every report method checks appContext.
        // basicInfo stays null, though, until activateDevice runs.
        appContext = context;
        // The app key is saved to preferences here, and activateDevice later reads it back with
        // PrefStore.getAppKey for the activation message.
        PrefStore.setAppKey(context, appKey);
        // The null check stops a repeated initSdk from replacing the existing client.
        if (sdkClient == null) {
            sdkClient = new NetConfigBuilder().enableLog(enableLog).build();
        }
        // Sends the server-time request with an empty parameter map. ServiceTimeCallback gets the
        // three ids, so the rest of setup can go on from that response.
        HttpRequester.request("https://gamesdk.sdkvendor.example/sdk/v1/hybrid/servertime", new HashMap<>(), null, new ServiceTimeCallback(context, appId, cchId, mdId));
    }

    /**
     * 上报成就模块
     */
    public static void reportRoleTask(RoleParams params, String game_uid) {
        // Both checks are needed: appContext is set by initSdk, but basicInfo only exists after
        // activateDevice.
        if (appContext == null || basicInfo == null) {
            TrackLog.debug("please init sdk first...");
            return;
        }
        // game_uid must not be empty because it is parsed with Integer.parseInt below. Non-numeric
        // or out-of-range text such as "12a" still throws NumberFormatException.
        if (TextUtils.isEmpty(game_uid)) {
            TrackLog.debug("userId can not be null");
            return;
        }
        // All eight text fields must be non-empty. CoastTime, RealServerId and RealServerName are
        // not checked and are copied as they are.
        if (TextUtils.isEmpty(params.getRoleId()) || TextUtils.isEmpty(params.getRoleName()) || TextUtils.isEmpty(params.getRoleLevel()) || TextUtils.isEmpty(params.getServerId()) || TextUtils.isEmpty(params.getServerName()) || TextUtils.isEmpty(params.getTaskParentId()) || TextUtils.isEmpty(params.getTaskId()) || TextUtils.isEmpty(params.getTaskName())) {
            TrackLog.debug("RoleParams 参数不完整");
            return;
        }
        // roleLevel is parsed as a long here, while reportRole parses it as an int. A value such
        // as "3000000000" therefore passes here but throws there.
        RoleTaskOuterClass.RoleTask nodeData = RoleTaskOuterClass.RoleTask.newBuilder()
                .setBasic(basicInfo)
                .setUid(Integer.parseInt(game_uid))
                .setRoleName(params.getRoleName())
                .setRoleId(params.getRoleId())
                .setRoleLevel(Long.parseLong(params.getRoleLevel()))
                .setServerName(params.getServerName())
                .setServerId(params.getServerId())
                .setTaskParentId(params.getTaskParentId())
                .setTaskId(params.getTaskId())
                .setTaskName(params.getTaskName())
                .setCoastTime(params.getCoastTime())
                .setRealServerId(params.getRealServerId())
                .setRealServerName(params.getRealServerName())
                .build();

        // Only the basic-info and role-task slots carry Base64 data; the other slots are empty
        // strings, as in every envelope built here.
        TrackInfos nodeInfo = new TrackInfos();
        nodeInfo.setBasicInfoStr(EncodeUtils.base64Encode2String(basicInfo.toByteArray()));
        nodeInfo.setTrackEvent("roleTask");
        nodeInfo.setTime(ServiceTimeSync.currentTime() + "");
        nodeInfo.setSdkRunLogInfoStr("");
        nodeInfo.setSdkRunErrInfoStr("");
        nodeInfo.setSdkDotInfoStr("");
        nodeInfo.setRoleInfoStr("");
        nodeInfo.setDeviceActiveInfoStr("");
        nodeInfo.setGyroInfoStr("");
        nodeInfo.setSdkRoleTaskStr(EncodeUtils.base64Encode2String(nodeData.toByteArray()));
        nodeInfo.setSdkTomorrowLoginLogStr("");
        nodeInfo.setSdkClientNetworkSonarStr("");

        // Creates the shared listener lazily if no earlier report or activation created it.
        // prepare is then called before each send.
        if (trackCache == null) {
            trackCache = new ReportListener(appContext);
        }
        trackCache.prepare();
        // Every caller in this class passes resetFlag true and maxRetry 60 to the send helpers,
        // which forward them into the callback.
        sendRoleTaskCollect(appContext, nodeInfo, trackCache, true, 60);
    }

    /**
     * 角色属性数据收集接口
     */
    private static void reportRole(RoleParams params, String game_uid, int action) {
        // Runs only after reportRoleEvent has checked the fields and prepared trackCache. Vip and
        // roleLevel go through Integer.parseInt, so non-numeric text throws NumberFormatException
        // here.
        RoleOuterClass.Role nodeData = RoleOuterClass.Role.newBuilder()
                .setBasic(basicInfo)
                .setUid(Integer.parseInt(game_uid))
                .setActionValue(action)
                .setRoleName(params.getRoleName())
                .setRoleId(params.getRoleId())
                .setServerName(params.getServerName())
                .setServerId(params.getServerId())
                .setPartyName(params.getPartyName())
                .setVipLevel(Integer.parseInt(params.getVip()))
                .setRoleLevel(Integer.parseInt(params.getRoleLevel()))
                .setCreateTime(params.getCreateTime())
                .setRealServerId(params.getRealServerId())
                .setRealServerName(params.getRealServerName())
                .build();

        // The role message fills only the role slot, and the event name "role" tells the receiver
        // which slot to read.
        TrackInfos nodeInfo = new TrackInfos();
        nodeInfo.setBasicInfoStr(EncodeUtils.base64Encode2String(basicInfo.toByteArray()));
        nodeInfo.setTrackEvent("role");
        nodeInfo.setTime(ServiceTimeSync.currentTime() + "");
        nodeInfo.setSdkRunLogInfoStr("");
        nodeInfo.setSdkRunErrInfoStr("");
        nodeInfo.setSdkDotInfoStr("");
        nodeInfo.setRoleInfoStr(EncodeUtils.base64Encode2String(nodeData.toByteArray()));
        nodeInfo.setDeviceActiveInfoStr("");
        nodeInfo.setGyroInfoStr("");
        nodeInfo.setSdkRoleTaskStr("");
        nodeInfo.setSdkTomorrowLoginLogStr("");
        nodeInfo.setSdkClientNetworkSonarStr("");

        // Uses the trackCache prepared by the caller. This method does not create it, so it
        // depends on reportRoleEvent running first.
        sendRoleCollect(appContext, nodeInfo, trackCache, true, 60);
    }

    /**
     * 角色上报
     *
     * ENTER_GAME：进入游戏行为（action 0）
     * ROLE_CREATE：创建角色行为（action 1）
     * ROLE_LEVELUP：角色升级行为（action 2）
     * ROLE_UPDATE：更新角色信息（action 3）
     */
    public static void reportRoleEvent(RoleParams params, String game_uid, ChuKaiEventType eventType) {
        if (appContext == null || basicInfo == null) {
            TrackLog.debug("please init sdk first...");
            return;
        }
        // Read before the switch and before any checks, so an event that fails validation still
        // updates eventSubmitType.
        eventSubmitType = eventType.getSubmitType();
        int action = 0;
        // Maps the event to an action value. For example, ROLE_LEVELUP gives action 2 and also
        // requires levelUpTime. An enum constant not listed leaves action at 0 and skips all field
        // checks.
        switch (eventType) {
            case ENTER_GAME:
                action = 0;
                // ENTER_GAME and ROLE_CREATE need the same seven text fields and createTime; only
                // the action value differs.
                if (TextUtils.isEmpty(params.getRoleId()) ||
                        TextUtils.isEmpty(params.getRoleName()) ||
                        TextUtils.isEmpty(params.getRoleLevel()) ||
                        TextUtils.isEmpty(params.getServerId()) ||
                        TextUtils.isEmpty(params.getServerName()) ||
                        TextUtils.isEmpty(params.getVip()) ||
                        TextUtils.isEmpty(params.getPartyName()) ||
                        TextUtils.isEmpty(String.valueOf(params.getCreateTime()))) {
                    TrackLog.debug("RoleParams 参数不完整");
                    return;
                }
                break;
            case ROLE_CREATE://创建角色
                action = 1;
                if (TextUtils.isEmpty(params.getRoleId()) ||
                        TextUtils.isEmpty(params.getRoleName()) ||
                        TextUtils.isEmpty(params.getRoleLevel()) ||
                        TextUtils.isEmpty(params.getServerId()) ||
                        TextUtils.isEmpty(params.getServerName()) ||
                        TextUtils.isEmpty(params.getVip()) ||
                        TextUtils.isEmpty(params.getPartyName()) ||
                        TextUtils.isEmpty(String.valueOf(params.getCreateTime()))) {
                    TrackLog.debug("RoleParams 参数不完整");
                    return;
                }
                break;
            case ROLE_LEVELUP://角色升级行为
                action = 2;
                // Level-up adds levelUpTime to the ENTER_GAME set, though that value is never
                // copied into the Role message built in reportRole.
                if (TextUtils.isEmpty(params.getRoleId()) ||
                        TextUtils.isEmpty(params.getRoleName()) ||
                        TextUtils.isEmpty(params.getRoleLevel()) ||
                        TextUtils.isEmpty(params.getServerId()) ||
                        TextUtils.isEmpty(params.getServerName()) ||
                        TextUtils.isEmpty(params.getVip()) ||
                        TextUtils.isEmpty(params.getPartyName()) ||
                        TextUtils.isEmpty(String.valueOf(params.getCreateTime())) ||
                        TextUtils.isEmpty(String.valueOf(params.getLevelUpTime()))) {
                    TrackLog.debug("RoleParams 参数不完整");
                    return;
                }
                break;
            case ROLE_UPDATE://更新角色信息
                action = 3;
                // Update is the only case that does not check createTime.
                if (TextUtils.isEmpty(params.getRoleId()) ||
                        TextUtils.isEmpty(params.getRoleName()) ||
                        TextUtils.isEmpty(params.getRoleLevel()) ||
                        TextUtils.isEmpty(params.getServerId()) ||
                        TextUtils.isEmpty(params.getServerName()) ||
                        TextUtils.isEmpty(params.getVip()) ||
                        TextUtils.isEmpty(params.getPartyName())
                ) {
                    TrackLog.debug("RoleParams 参数不完整");
                    return;
                }
                break;
        }
        // The listener is created and prepared here, not in reportRole, so reportRole must only be
        // called from this method.
        if (trackCache == null) {
            trackCache = new ReportListener(appContext);
        }
        trackCache.prepare();
        reportRole(params, game_uid, action);
    }

    /**
     * SDK运行节点数据收集接口
     */
    public static void reportSdkDot(String node) {
        // The node string is not checked; any value, including an empty string, is sent as it is.
        if (appContext == null || basicInfo == null) {
            TrackLog.debug("please init sdk first...");
            return;
        }
        // The message holds only the shared basic info and the node label.
        SdkDotOuterClass.SdkDot nodeData = SdkDotOuterClass.SdkDot.newBuilder()
                .setBasic(basicInfo)
                .setNode(node)
                .build();
        TrackInfos nodeInfo = new TrackInfos();
        nodeInfo.setBasicInfoStr(EncodeUtils.base64Encode2String(basicInfo.toByteArray()));
        nodeInfo.setTrackEvent("sdkDot");
        nodeInfo.setTime(ServiceTimeSync.currentTime() + "");
        nodeInfo.setSdkRunLogInfoStr("");
        nodeInfo.setSdkRunErrInfoStr("");
        nodeInfo.setSdkDotInfoStr(EncodeUtils.base64Encode2String(nodeData.toByteArray()));
        nodeInfo.setRoleInfoStr("");
        nodeInfo.setDeviceActiveInfoStr("");
        nodeInfo.setGyroInfoStr("");
        nodeInfo.setSdkRoleTaskStr("");
        nodeInfo.setSdkTomorrowLoginLogStr("");
        nodeInfo.setSdkClientNetworkSonarStr("");

        // The same lazy create-then-prepare step used by every report method, so the shared
        // listener is always prepared right before sending.
        if (trackCache == null) {
            trackCache = new ReportListener(appContext);
        }
        trackCache.prepare();
        sendNodeCollect(appContext, nodeInfo, trackCache, true, 60);
    }

    /**
     * 游戏内玩家网络数据
     */
    public static void reportNetworkSonar(String game_uid, float min_delay, float max_delay, float avg_delay, float std, float packet_loss_rate, String extra) {
        // Unlike reportRoleTask, game_uid is not checked for emptiness. An empty or non-numeric
        // value reaches Integer.parseInt and throws NumberFormatException.
        if (appContext == null || basicInfo == null) {
            TrackLog.debug("please init sdk first...");
            return;
        }
        // Brand, model, proxy flag and network type are read at call time, not taken from
        // deviceActiveInfo. The Wi-Fi proxy check is stored as 1 for true and 0 for false.
        ClientNetworkSonar.ClientNetWorkSonar nodeData = ClientNetworkSonar.ClientNetWorkSonar.newBuilder()
                .setBasic(basicInfo)
                .setUid(Integer.parseInt(game_uid))
                .setDeviceBrand(DeviceInfoUtils.getDeviceBrand())
                .setDeviceModel(DeviceInfoUtils.getDeviceModel())
                .setIsVpn(NetworkUtils.isWifiProxy() ? 1 : 0)
                .setNetwork(DeviceInfoUtils.getNetworkType(appContext))
                .setMinDelay(min_delay)
                .setMaxDelay(max_delay)
                .setAverageDelay(avg_delay)
                .setDelayStd(std)
                .setPacketLossRate(packet_loss_rate)
                .setExt(extra)
                .build();
        // The measurement goes in the network-sonar slot under the event name "network_sonar".
        TrackInfos nodeInfo = new TrackInfos();
        nodeInfo.setBasicInfoStr(EncodeUtils.base64Encode2String(basicInfo.toByteArray()));
        nodeInfo.setTrackEvent("network_sonar");
        nodeInfo.setTime(ServiceTimeSync.currentTime() + "");
        nodeInfo.setSdkRunLogInfoStr("");
        nodeInfo.setSdkRunErrInfoStr("");
        nodeInfo.setSdkDotInfoStr("");
        nodeInfo.setRoleInfoStr("");
        nodeInfo.setDeviceActiveInfoStr("");
        nodeInfo.setGyroInfoStr("");
        nodeInfo.setSdkRoleTaskStr("");
        nodeInfo.setSdkTomorrowLoginLogStr("");
        nodeInfo.setSdkClientNetworkSonarStr(EncodeUtils.base64Encode2String(nodeData.toByteArray()));

        if (trackCache == null) {
            trackCache = new ReportListener(appContext);
        }
        trackCache.prepare();
        sendNetworkSonarCollect(appContext, nodeInfo, trackCache, true, 60);
    }

    /**
     * SDK错误数据收集接口
     */
    public static void reportSdkRunError(String action, String msg) {
        // action and msg are copied without checks.
        if (appContext == null || basicInfo == null) {
            TrackLog.debug("please init sdk first...");
            return;
        }
        // The run id comes from preferences written by activateDevice. Error records and run-log
        // records from one activation therefore share the same id.
        SdkRunErrOuterClass.SdkRunErr nodeData = SdkRunErrOuterClass.SdkRunErr.newBuilder()
                .setBasic(basicInfo)
                .setRunId(PrefStore.getSdkRunId(appContext))
                .setAction(action)
                .setErrMsg(msg)
                .build();
        // Fills only the run-error slot; all others are empty strings.
        TrackInfos nodeInfo = new TrackInfos();
        nodeInfo.setBasicInfoStr(EncodeUtils.base64Encode2String(basicInfo.toByteArray()));
        nodeInfo.setTrackEvent("sdkRunError");
        nodeInfo.setTime(ServiceTimeSync.currentTime() + "");
        nodeInfo.setSdkRunLogInfoStr("");
        nodeInfo.setSdkRunErrInfoStr(EncodeUtils.base64Encode2String(nodeData.toByteArray()));
        nodeInfo.setSdkDotInfoStr("");
        nodeInfo.setRoleInfoStr("");
        nodeInfo.setDeviceActiveInfoStr("");
        nodeInfo.setGyroInfoStr("");
        nodeInfo.setSdkRoleTaskStr("");
        nodeInfo.setSdkTomorrowLoginLogStr("");
        nodeInfo.setSdkClientNetworkSonarStr("");

        if (trackCache == null) {
            trackCache = new ReportListener(appContext);
        }
        trackCache.prepare();
        sendRunErrCollect(appContext, nodeInfo, trackCache, true, 60);
    }

    /**
     * 第二天登陆打点数据
     */
    public static void reportTomorrowLogin(String game_uid, String uname, String extra) {
        // game_uid is parsed with Integer.parseInt below without an emptiness check, so invalid
        // text throws NumberFormatException.
        if (appContext == null || basicInfo == null) {
            TrackLog.debug("please init sdk first...");
            return;
        }
        // Holds the uid, user name and extra text, along with the shared basic info.
        TomorrowLoginLogClass.TomorrowLgoinLog nodeData = TomorrowLoginLogClass.TomorrowLgoinLog.newBuilder()
                .setBasic(basicInfo)
                .setUid(Integer.parseInt(game_uid))
                .setUname(uname)
                .setExt(extra)
                .build();
        TrackInfos nodeInfo = new TrackInfos();
        nodeInfo.setBasicInfoStr(EncodeUtils.base64Encode2String(basicInfo.toByteArray()));
        nodeInfo.setTrackEvent("tomorrow_login");
        nodeInfo.setTime(ServiceTimeSync.currentTime() + "");
        nodeInfo.setSdkRunLogInfoStr("");
        nodeInfo.setSdkRunErrInfoStr("");
        nodeInfo.setSdkDotInfoStr("");
        nodeInfo.setRoleInfoStr("");
        nodeInfo.setDeviceActiveInfoStr("");
        nodeInfo.setGyroInfoStr("");
        nodeInfo.setSdkRoleTaskStr("");
        nodeInfo.setSdkTomorrowLoginLogStr(EncodeUtils.base64Encode2String(nodeData.toByteArray()));
        nodeInfo.setSdkClientNetworkSonarStr("");
        if (trackCache == null) {
            trackCache = new ReportListener(appContext);
        }
        trackCache.prepare();
        sendTomorrowLoginCollect(appContext, nodeInfo, trackCache, true, 60);
    }

    /**
     * SDK 激活流程：构建基础数据与激活数据并上报
     */
    static void activateDevice(Context context, String appId, String cchId, String mdId) {
        // Joins the device id and the current server time as text. For example, "dev1" and 12345
        // give "dev112345". The result is digested, so each activation stores a new run id.
        String sdkRunId = DeviceIdentifier.getInstance().getDeviceId(context) + ServiceTimeSync.currentTime();
        // Must run before any run-log or run-error report, since both read this id back from
        // PrefStore.
        PrefStore.setSdkRunId(context, DeviceInfoUtils.digest(sdkRunId));
        // 公用基础数据
        basicInfo = Comm.BasicInfo
                .newBuilder()
                .setAppId(Integer.parseInt(appId.trim()))
                .setCchId(Integer.parseInt(cchId.trim()))
                .setMdId(Integer.parseInt(mdId.trim()))
                .setDeviceId(DeviceIdentifier.getInstance().getDeviceId(context))
                .build();
        //是否连接代理和内容
        JSONObject jsonObject = new JSONObject();
        // Records the proxy state as JSON text. Host and port become empty strings when they are
        // unset, so the keys are always present.
        try {
            jsonObject.put("isConnectProxy", NetworkUtils.isWifiProxy() ? "1" : "0");
            jsonObject.put("host", TextUtils.isEmpty(NetworkUtils.getProxyHost()) ? "" : NetworkUtils.getProxyHost());
            jsonObject.put("port", TextUtils.isEmpty(NetworkUtils.getProxyPort()) ? "" : NetworkUtils.getProxyPort());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Wraps the VPN flag as a YES/NO enum, together with the proxy JSON string, for embedding
        // in the activation message.
        ExtraDeviceInfo.AppleDeviceInfo appleDeviceInfo = ExtraDeviceInfo.AppleDeviceInfo.newBuilder()
                .setIsOpenVpn(NetworkUtils.isUsingVPN(context) ? Comm.YesOrNo.YES : Comm.YesOrNo.NO)
                .setCurrentProxyStatus(jsonObject.toString()).build();

        //激活数据
        deviceActiveInfo = DeviceActive.DeviceActiveV15.newBuilder()
                .setBasic(basicInfo)
                .setAdnetId("0")
                .setAndroidId(DeviceInfoUtils.getAndroidId(context))
                .setOaid(PrefStore.getDeviceOaid(context))
                .setMac(DeviceIdentifier.getInstance().getMacAddress(context))
                .setImei(DeviceIdentifier.getInstance().getImei(context))
                .setPackageName(DeviceInfoUtils.getPackageName(context))
                .setDeviceBrand(DeviceInfoUtils.getDeviceBrand())
                .setDeviceModel(DeviceInfoUtils.getDeviceModel())
                .setOsValue(DeviceInfoUtils.getOsValue())
                .setOsVer(DeviceInfoUtils.getOsVersion())
                .setSdkVer(DeviceInfoUtils.getSdkVersion())
                .setWpi(DeviceInfoUtils.getScreenWidth(context))
                .setHpi(DeviceInfoUtils.getScreenHeight(context))
                .setMemtotal(DeviceInfoUtils.getMemoryTotal())
                .setCpuArchitecture(DeviceInfoUtils.getCpuArchitecture())
                .setNet(DeviceInfoUtils.getNetworkType(context))
                .setAppVer(DeviceInfoUtils.getAppVersion(context))
                .setAppVersionCode(DeviceInfoUtils.getAppVersionCode(context))
                .setTimeZone(DeviceInfoUtils.getTimeZone())
                .setLanguage("" + DeviceInfoUtils.getLanguage())
                .setDisk(DeviceInfoUtils.getDiskSize())
                .setCarrierInfo(DeviceInfoUtils.getCarrierInfo(context))
                .setCountryCode(DeviceInfoUtils.getCountryCode(context))
                .setAppleDeviceInfo(appleDeviceInfo)
                .build();

        //上报激活信息
        TrackInfos activeInfo = new TrackInfos();
        // The activation envelope fills only the basic and device-active slots, under the event
        // name "active".
        activeInfo.setTime(ServiceTimeSync.currentTime() + "");
        activeInfo.setBasicInfoStr(EncodeUtils.base64Encode2String(basicInfo.toByteArray()));
        activeInfo.setSdkRunLogInfoStr("");
        activeInfo.setSdkRunErrInfoStr("");
        activeInfo.setSdkDotInfoStr("");
        activeInfo.setRoleInfoStr("");
        activeInfo.setDeviceActiveInfoStr(EncodeUtils.base64Encode2String(deviceActiveInfo.toByteArray()));
        activeInfo.setGyroInfoStr("");
        activeInfo.setTrackEvent("active");
        activeInfo.setSdkRoleTaskStr("");
        activeInfo.setSdkTomorrowLoginLogStr("");
        activeInfo.setSdkClientNetworkSonarStr("");

        // Always replaces the shared listener, unlike the report methods, which only create one if
        // it is null. Each activation therefore starts with a fresh listener.
        trackCache = new ReportListener(context);
        trackCache.prepare();
        // Uses the context passed in rather than appContext, so this works even if it is called
        // with a different context than initSdk's.
        sendActiveCollect(context, activeInfo, trackCache, true, 60);
    }

    /**
     * SDK运行打点
     */
    public static void reportSdkRunLog(String action) {
        // Uses the run id saved by activateDevice; the basicInfo check makes sure that id has been
        // written.
        if (appContext == null || basicInfo == null) {
            TrackLog.debug("please init sdk first...");
            return;
        }
        // The message pairs the run id with the action label.
        SdkRunLogOuterClass.SdkRunLog nodeData = SdkRunLogOuterClass.SdkRunLog.newBuilder()
                .setBasic(basicInfo)
                .setRunId(PrefStore.getSdkRunId(appContext))
                .setAction(action)
                .build();
        // Fills only the run-log slot, under the event name "sdkRuning".
        TrackInfos nodeInfo = new TrackInfos();
        nodeInfo.setBasicInfoStr(EncodeUtils.base64Encode2String(basicInfo.toByteArray()));
        nodeInfo.setTrackEvent("sdkRuning");
        nodeInfo.setTime(ServiceTimeSync.currentTime() + "");
        nodeInfo.setSdkRunLogInfoStr(EncodeUtils.base64Encode2String(nodeData.toByteArray()));
        nodeInfo.setSdkRunErrInfoStr("");
        nodeInfo.setSdkDotInfoStr("");
        nodeInfo.setRoleInfoStr("");
        nodeInfo.setDeviceActiveInfoStr("");
        nodeInfo.setGyroInfoStr("");
        nodeInfo.setSdkRoleTaskStr("");
        nodeInfo.setSdkTomorrowLoginLogStr("");
        nodeInfo.setSdkClientNetworkSonarStr("");

        if (trackCache == null) {
            trackCache = new ReportListener(appContext);
        }
        trackCache.prepare();
        sendRunningCollect(appContext, nodeInfo, trackCache, true, 60);
    }

    /**
     * 陀螺仪数据上报
     */
    public static void reportGyro(String dimension) {
        // The dimension string is passed through unchanged as the xyz field.
        if (appContext == null || basicInfo == null) {
            TrackLog.debug("please init sdk first...");
            return;
        }
        // The message holds the basic info and the raw xyz text.
        GyroOuterClass.Gyro nodeData = GyroOuterClass.Gyro.newBuilder()
                .setBasic(basicInfo)
                .setXyz(dimension)
                .build();
        // Fills only the gyro slot of the envelope.
        TrackInfos nodeInfo = new TrackInfos();
        nodeInfo.setBasicInfoStr(EncodeUtils.base64Encode2String(basicInfo.toByteArray()));
        nodeInfo.setTrackEvent(" gyroChange");
        nodeInfo.setTime(ServiceTimeSync.currentTime() + "");
        nodeInfo.setSdkRunLogInfoStr("");
        nodeInfo.setSdkRunErrInfoStr("");
        nodeInfo.setSdkDotInfoStr("");
        nodeInfo.setRoleInfoStr("");
        nodeInfo.setDeviceActiveInfoStr("");
        nodeInfo.setGyroInfoStr(EncodeUtils.base64Encode2String(nodeData.toByteArray()));
        nodeInfo.setSdkRoleTaskStr("");
        nodeInfo.setSdkTomorrowLoginLogStr("");
        nodeInfo.setSdkClientNetworkSonarStr("");

        if (trackCache == null) {
            trackCache = new ReportListener(appContext);
        }
        trackCache.prepare();
        sendGyroCollect(appContext, nodeInfo, trackCache, true, 60);
    }

    /**
     * Each send helper follows the same two steps: decode and parse the slot for a debug log while
     * swallowing any error, then upload with a callback built from the same arguments.
     */
    static void sendActiveCollect(final Context context, final TrackInfos baseInfo, final ReportListener cache, final boolean resetFlag, final int maxRetry) {
        try {
            TrackLog.debug("init collect:" + DeviceActive.DeviceActiveV15.parseFrom(EncodeUtils.base64Decode(baseInfo.getDeviceActiveInfoStr())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // DeviceActiveCallback gets maxRetry, resetFlag, context, the envelope and the cache, so
        // everything tied to this upload is passed to it.
        TrackUploader.uploadActive(context, baseInfo, new DeviceActiveCallback(maxRetry, resetFlag, context, baseInfo, cache));
    }

    /**
     * Parses the role slot back for logging; an empty or malformed slot only prints a stack trace.
     */
    static void sendRoleCollect(final Context context, final TrackInfos baseInfo, final ReportListener cache, final boolean resetFlag, final int maxRetry) {
        try {
            TrackLog.debug("role report:" + RoleOuterClass.Role.parseFrom(EncodeUtils.base64Decode(baseInfo.getRoleInfoStr())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        TrackUploader.uploadRole(context, baseInfo, new RoleReportCallback(maxRetry, resetFlag, context, baseInfo, cache));
    }

    /**
     * NodeReportCallback takes the envelope first, unlike the role and active callbacks; the
     * argument order differs between callback types.
     */
    static void sendNodeCollect(final Context context, final TrackInfos baseInfo, final ReportListener cache, final boolean resetFlag, final int maxRetry) {
        try {
            TrackLog.debug("node collect:" + SdkDotOuterClass.SdkDot.parseFrom(EncodeUtils.base64Decode(baseInfo.getSdkDotInfoStr())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        TrackUploader.uploadSdkDot(context, baseInfo, new NodeReportCallback(baseInfo, maxRetry, resetFlag, context, cache));
    }

    /**
     * Logs the decoded run-log message before uploading through uploadSdkRunLog.
     */
    static void sendRunningCollect(final Context context, final TrackInfos baseInfo, final ReportListener cache, final boolean resetFlag, final int maxRetry) {
        try {
            TrackLog.debug("Running collect:" + SdkRunLogOuterClass.SdkRunLog.parseFrom(EncodeUtils.base64Decode(baseInfo.getSdkRunLogInfoStr())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        TrackUploader.uploadSdkRunLog(context, baseInfo, new RunLogReportCallback(baseInfo, maxRetry, resetFlag, context, cache));
    }

    /**
     * Logs the decoded run-error message before uploading through uploadSdkRunErr.
     */
    static void sendRunErrCollect(final Context context, final TrackInfos baseInfo, final ReportListener cache, final boolean resetFlag, final int maxRetry) {
        try {
            TrackLog.debug("Runrror collect:" + SdkRunErrOuterClass.SdkRunErr.parseFrom(EncodeUtils.base64Decode(baseInfo.getSdkRunErrInfoStr())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        TrackUploader.uploadSdkRunErr(context, baseInfo, new RunErrReportCallback(baseInfo, maxRetry, resetFlag, context, cache));
    }

    /**
     * Only the xyz string is logged here, not the whole gyro message.
     */
    static void sendGyroCollect(final Context context, final TrackInfos baseInfo, final ReportListener cache, final boolean resetFlag, final int maxRetry) {
        try {
            TrackLog.debug("Gyro collect:" + GyroOuterClass.Gyro.parseFrom(EncodeUtils.base64Decode(baseInfo.getGyroInfoStr())).getXyz());
        } catch (Exception e) {
            e.printStackTrace();
        }
        TrackUploader.uploadGyro(context, baseInfo, new GyroReportCallback(baseInfo, maxRetry, resetFlag, context, cache));
    }

    /**
     * Logs the decoded role-task message, then uploads with RoleTaskReportCallback.
     */
    static void sendRoleTaskCollect(final Context context, final TrackInfos baseInfo, final ReportListener cache, final boolean resetFlag, final int maxRetry) {
        try {
            TrackLog.debug("roleTask report:" + RoleTaskOuterClass.RoleTask.parseFrom(EncodeUtils.base64Decode(baseInfo.getSdkRoleTaskStr())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        TrackUploader.uploadRoleTask(context, baseInfo, new RoleTaskReportCallback(maxRetry, resetFlag, context, baseInfo, cache));
    }

    /**
     * Logs the decoded next-day login message, then uploads with TomorrowLoginLogCallback.
     */
    static void sendTomorrowLoginCollect(final Context context, final TrackInfos baseInfo, final ReportListener cache, final boolean resetFlag, final int maxRetry) {
        try {
            TrackLog.debug("TomorrowLoginLog collect:" + TomorrowLoginLogClass.TomorrowLgoinLog.parseFrom(EncodeUtils.base64Decode(baseInfo.getSdkTomorrowLoginLogStr())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        TrackUploader.uploadTomorrowLogin(context, baseInfo, new TomorrowLoginLogCallback(maxRetry, resetFlag, context, baseInfo, cache));
    }

    /**
     * The resetFlag parameter is accepted but not passed on; ClientNetworkSonarCallback receives
     * only maxRetry, the context, the envelope and the cache.
     */
    static void sendNetworkSonarCollect(final Context context, final TrackInfos baseInfo, final ReportListener cache, final boolean resetFlag, final int maxRetry) {
        try {
            TrackLog.debug("ClientNetworkSonar collect:" + ClientNetworkSonar.ClientNetWorkSonar.parseFrom(EncodeUtils.base64Decode(baseInfo.getSdkClientNetworkSonarStr())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        TrackUploader.uploadNetworkSonar(context, baseInfo, new ClientNetworkSonarCallback(maxRetry, context, baseInfo, cache));
    }
}
