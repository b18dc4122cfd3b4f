/*
 * Builds device, error and role trace records and uploads them. init checks the InitConfig and
 * stores it, with the Context, in static fields that every report method reads later, so init must
 * run before any report; init then sends one startup device trace. reportDeviceNode and
 * reportGameError first pass through fetchOaidThen, which may wait for an OAID lookup;
 * reportGameRole skips that step. Each report builds a CommonInfo plus one payload on
 * ThreadPoolManager and hands it to a send method. The send method's callback classes retry the
 * upload and finally keep failed traces in the shared EventStore.
 */
package com.evnovik.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.evnovik.core.bean.CommTrace;
import com.evnovik.core.bean.EventDeviceTrace;
import com.evnovik.core.bean.EventErrorTrace;
import com.evnovik.core.bean.EventTraceInfos;
import com.evnovik.core.bean.RoleTrace;
import com.evnovik.core.upload.EventStore;
import com.evnovik.core.upload.EventUploader;
import com.evnovik.core.constant.entity.EventDeviceNode;
import com.evnovik.core.constant.entity.EventGameError;
import com.evnovik.core.constant.entity.EventGameRole;
import com.evnovik.core.constant.entity.InitConfig;
import com.evnovik.core.util.CommonUtils;
import com.evnovik.core.util.DeviceIdProvider;
import com.evnovik.core.util.Logger2;
import com.evnovik.core.util.OaidManager;
import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.ThreadPoolManager;
import com.evnovik.core.msa.MittApi;
import com.evnovik.core.prefs.PrefsHelper;
import com.evnovik.core.prefs.ServerConfig;
import com.ck.open.common.EncodeUtils;

import java.util.List;

public final class AppEventLog {
    private static final String LOG_TAG = "AppEventLog";
    private static Logger2 logger = null;
    /**
     * Main-looper Handler shared with the report callbacks, which post their 1000 ms retries on
     * it. fetchOaidThen also uses it for its 500 ms wait, so those retries and delayed results run
     * on the main thread.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only by init. The report methods and their tasks read it without checking, so they
     * depend on init having run.
     */
    private static Context appContext = null;
    /**
     * Created lazily by whichever of init or the report tasks reaches it first, then reused by all
     * of them. It is handed to every callback, so failed traces of all three kinds are saved to
     * this one store.
     */
    private static EventStore eventStore = null;
    /**
     * Set only by init; supplies the appid and cchid stamped on every trace, and the startup step.
     */
    private static InitConfig initConfig = null;
    /**
     * Set to true once reportDeviceNode or reportGameError reaches its result callback. After
     * that, fetchOaidThen answers at once instead of starting another OAID lookup. init never sets
     * it.
     */
    private static boolean initialized = false;

    private AppEventLog() {

    }

    /**
     * Runs result once the OAID step is done, either at once or after a fixed wait. It returns
     * through result immediately when the app has the file sjoys_app.ini or when initialized is
     * already set. Otherwise it asks MittApi for the OAID. If that request was started, it posts
     * result on the main handler after 500 ms, whether or not the OAID has arrived by then.
     */
    public static void fetchOaidThen(Context ctx, EvnoVikResult result) {
        if (CommonUtils.fileExists(ctx, "sjoys_app.ini")) {
            result.onResult();
            return;
        }
        if (initialized && result != null) {
            result.onResult();
            return;
        }

        // Stays false below API level 21 and when getDeviceOAID throws, which sends control to the
        // immediate callback below.
        boolean success = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                success = OaidManager.getInstance().getMittApi().getDeviceOAID(ctx, new MittApi.OaidCallback() {

                    @Override
                    public void onOaid(String param) {
                        // A null or empty OAID becomes an empty string and is then not written, so
                        // any value stored earlier by PrefsHelper is left as is.
                        try {
                            if (TextUtils.isEmpty(param)) {
                                param = "";
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            param = "";
                        }
                        Logger2.log("init oaid:" + param);
                        if (!TextUtils.isEmpty(param)) {
                            PrefsHelper.setDeviceOaid(ctx, param);
                        }
                    }
                });
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // No lookup is pending, so there is nothing to wait for; result runs at once on the
        // calling thread.
        if (!success) {
            if (result != null) {
                result.onResult();
            }
            return;
        }

        // The 500 ms wait gives the asynchronous OaidCallback a chance to store the OAID before
        // result runs. If the OAID comes later, result has already run without it.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    result.onResult();
                }
            }
        }, 500);
    }

    /**
     * 初始化设备秘钥配置
     *
     * @param context    context
     * @param initConfig 初始化配置实体
     */
    public static void init(final Context context, final InitConfig initConfig) {
        // Every required field is checked before any static state changes, so a rejected config
        // leaves earlier state untouched. Empty strings also raise NullPointerException, not only
        // nulls.
        if (context == null) {
            throw new NullPointerException("Context can not be null!");
        }
        if (initConfig == null) {
            throw new NullPointerException("InitConfig entity can not be null!");
        }
        if (TextUtils.isEmpty(initConfig.getAppkey())) {
            throw new NullPointerException("appkey can not be empty!");
        }
        if (TextUtils.isEmpty(initConfig.getCchId())) {
            throw new NullPointerException("cchid can not be empty!");
        }
        if (TextUtils.isEmpty(initConfig.getAppId())) {
            throw new NullPointerException("appid can not be empty!");
        }
        if (TextUtils.isEmpty(initConfig.getUpLoadURL())) {
            throw new NullPointerException("upLoadUrl can not be empty!");
        }
        // A later init replaces the stored config and context, and the report methods use
        // whichever was stored last.
        AppEventLog.initConfig = initConfig;
        appContext = context;
        ServerConfig.upLoadUrl = initConfig.getUpLoadURL();
        // The logger is built only on the first init. Debug output is on when the config asks for
        // it or PrefsHelper reports SDK test mode, and later inits do not change that.
        if (logger == null) {
            logger = new Logger2.LoggerBuilder().setDebug(initConfig.isDebug() || PrefsHelper.isSdkTest(appContext)).build();
        }
        PrefsHelper.setAppKey(context, initConfig.getAppkey());
        Log.d(LOG_TAG, "initEvent: success");
        // Runs off the calling thread. This startup trace sends a fixed device id "0" and zero
        // memory and temperature instead of the measured values the report methods collect, and it
        // takes its step from InitConfig.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                CommTrace.CommonInfo commonInfo = CommTrace.CommonInfo.newBuilder()
                        .setDeviceId("0")
                        .setDeviceBrand(CommonUtils.getDeviceBrand())
                        .setDeviceModel(CommonUtils.getDeviceModel())
                        .setMemtotal(0)         //传 0
                        .setTemperature(0)      //传 0
                        .setCpuArchitecture(CommonUtils.getCpuArchitecture())
                        .setOs(CommTrace.OsType.ANDROID)
                        .setOsVer(CommonUtils.getOsVersion())
                        .setAppVer(CommonUtils.getAppVersion(context))
                        .setPackageId(CommonUtils.getPackageName(context))
                        .setTraceId(CommonUtils.newTraceId())
                        .build();

                EventDeviceTrace.DeviceError deviceNode = EventDeviceTrace.DeviceError.newBuilder()
                        .setCommonInfo(commonInfo)
                        .setStep(initConfig.getStep())
                        .build();
                // Each trace type fills only one of the three payload strings; here it is the
                // device node payload, and the error and role strings stay empty. Each protobuf is
                // serialized, passed through CommonUtils.encode with the bytes of "01", then
                // Base64 encoded.
                EventTraceInfos eventTraceInfos = new EventTraceInfos();
                eventTraceInfos.setAppid(initConfig.getAppId());
                eventTraceInfos.setCchid(initConfig.getCchId());
                eventTraceInfos.setTrackEvent("DeviceTrace");
                eventTraceInfos.setCommonInfoStr(EncodeUtils.base64Encode2String(CommonUtils.encode("01".getBytes(), commonInfo.toByteArray())));
                // Each trace gets a fresh 12-character nonce and the send time in milliseconds as
                // a decimal string.
                eventTraceInfos.setNonce(JsonUtils.randomString(12));
                eventTraceInfos.setEventErrorInfoStr("");
                eventTraceInfos.setDeviceNodeInfoStr(EncodeUtils.base64Encode2String(CommonUtils.encode("01".getBytes(), deviceNode.toByteArray())));
                eventTraceInfos.setRoleInfoStr("");
                eventTraceInfos.setTime("" + System.currentTimeMillis());
                // The store is flushed before every new send. The 60 passed on is the retry budget
                // that the callbacks count down, one per non-200 reply.
                if (eventStore == null) {
                    eventStore = new EventStore(context);
                }
                eventStore.flush();
                sendDeviceTrace(context, eventTraceInfos, eventStore, 60);
            }
        });
    }

    /**
     * 设备启动节点
     */
    public static void reportDeviceNode(final EventDeviceNode deviceNode) {
        // A null node or step 0 is dropped silently, with no callback and no log.
        if (deviceNode == null || deviceNode.getmStep() == 0) {
            return;
        }
        // Depends on init having run, because the context and config used below come from it.
        fetchOaidThen(appContext, new EvnoVikResult() {

            @Override
            public void onResult() {
                // Marks the OAID step as done so later reports skip the wait.
                AppEventLog.initialized = true;
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Temperature is the second entry of getTemperatureInfo, integer-divided
                        // by 1000. For example, "45300" gives 45, and a list with fewer than two
                        // entries gives 0.
                        long memTotal = CommonUtils.getTotalMemory(appContext);
                        List<String> temp = CommonUtils.getTemperatureInfo();
                        int temperature;
                        if (!temp.isEmpty() && temp.size() >= 2) {
                            temperature = Integer.parseInt(temp.get(1)) / 1000;
                        } else {
                            temperature = 0;
                        }
                        // Empty server, role name and role id fields are sent as "无", and an empty
                        // openid as "0", so these fields are never blank. The device id here comes
                        // from DeviceIdProvider, unlike the fixed "0" in init.
                        CommTrace.CommonInfo commonInfo = CommTrace.CommonInfo.newBuilder()
                                .setServerId(TextUtils.isEmpty(deviceNode.getServerId()) ? "无" : deviceNode.getServerId())
                                .setServerName(TextUtils.isEmpty(deviceNode.getServerName()) ? "无" : deviceNode.getServerName())
                                .setRoleId(TextUtils.isEmpty(deviceNode.getRoleId()) ? "无" : deviceNode.getRoleId())
                                .setRoleName(TextUtils.isEmpty(deviceNode.getRoleName()) ? "无" : deviceNode.getRoleName())
                                .setRoleLevel(deviceNode.getRoleLevel())
                                .setRastarOpenid(TextUtils.isEmpty(deviceNode.getRastarOpenid()) ? "0" : deviceNode.getRastarOpenid())
                                .setDeviceId(DeviceIdProvider.getInstance().getDeviceId(appContext))
                                .setDeviceBrand(CommonUtils.getDeviceBrand())
                                .setDeviceModel(CommonUtils.getDeviceModel())
                                .setMemtotal(memTotal)
                                .setTemperature(temperature)
                                .setCpuArchitecture(CommonUtils.getCpuArchitecture())
                                .setOs(CommTrace.OsType.ANDROID)
                                .setOsVer(CommonUtils.getOsVersion())
                                .setAppVer(CommonUtils.getAppVersion(appContext))
                                .setPackageId(CommonUtils.getPackageName(appContext))
                                .setTraceId(CommonUtils.newTraceId())
                                .build();

                        // The caller's step goes into the device node payload, so one startup
                        // stage maps to one trace.
                        EventDeviceTrace.DeviceError errorNode = EventDeviceTrace.DeviceError.newBuilder()
                                .setCommonInfo(commonInfo)
                                .setStep(deviceNode.getmStep())
                                .build();

                        // Same envelope as the startup trace in init, with the measured CommonInfo
                        // and this node's step.
                        EventTraceInfos eventTraceInfos = new EventTraceInfos();
                        eventTraceInfos.setAppid(initConfig.getAppId());
                        eventTraceInfos.setCchid(initConfig.getCchId());
                        eventTraceInfos.setTrackEvent("DeviceTrace");
                        eventTraceInfos.setCommonInfoStr(EncodeUtils.base64Encode2String(CommonUtils.encode("01".getBytes(), commonInfo.toByteArray())));
                        eventTraceInfos.setNonce(JsonUtils.randomString(12));
                        eventTraceInfos.setEventErrorInfoStr("");
                        eventTraceInfos.setDeviceNodeInfoStr(EncodeUtils.base64Encode2String(CommonUtils.encode("01".getBytes(), errorNode.toByteArray())));
                        eventTraceInfos.setRoleInfoStr("");
                        eventTraceInfos.setTime("" + System.currentTimeMillis());
                        if (eventStore == null) {
                            eventStore = new EventStore(appContext);
                        }
                        eventStore.flush();
                        sendDeviceTrace(appContext, eventTraceInfos, eventStore, 60);
                    }
                });
            }
        });
    }

    /**
     * 上传游戏错误日志
     */
    public static void reportGameError(final EventGameError gameError) {
        // Scene id, error type and error message must all be non-empty, or the error is dropped
        // without notice. The other fields are passed through as given, even when empty.
        if (gameError == null || TextUtils.isEmpty(gameError.getSceneId()) || TextUtils.isEmpty(gameError.getErrorType()) || TextUtils.isEmpty(gameError.getErrorMessage())) {
            return;
        }
        fetchOaidThen(appContext, new EvnoVikResult() {
            @Override
            public void onResult() {
                // Marks the OAID step as done so later reports skip the wait.
                AppEventLog.initialized = true;
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Same device snapshot and temperature rule as in reportDeviceNode.
                        long memTotal = CommonUtils.getTotalMemory(appContext);
                        List<String> temp = CommonUtils.getTemperatureInfo();
                        int temperature;
                        if (!temp.isEmpty() && temp.size() >= 2) {
                            temperature = Integer.parseInt(temp.get(1)) / 1000;
                        } else {
                            temperature = 0;
                        }
                        CommTrace.CommonInfo commonInfo = CommTrace.CommonInfo.newBuilder()
                                .setServerId(TextUtils.isEmpty(gameError.getServerId()) ? "无" : gameError.getServerId())
                                .setServerName(TextUtils.isEmpty(gameError.getServerName()) ? "无" : gameError.getServerName())
                                .setRoleId(TextUtils.isEmpty(gameError.getRoleId()) ? "无" : gameError.getRoleId())
                                .setRoleName(TextUtils.isEmpty(gameError.getRoleName()) ? "无" : gameError.getRoleName())
                                .setRoleLevel(gameError.getRoleLevel())
                                .setRastarOpenid(TextUtils.isEmpty(gameError.getRastarOpenid()) ? "0" : gameError.getRastarOpenid())
                                .setDeviceId(DeviceIdProvider.getInstance().getDeviceId(appContext))
                                .setDeviceBrand(CommonUtils.getDeviceBrand())
                                .setDeviceModel(CommonUtils.getDeviceModel())
                                .setMemtotal(memTotal)
                                .setTemperature(temperature)
                                .setCpuArchitecture(CommonUtils.getCpuArchitecture())
                                .setOs(CommTrace.OsType.ANDROID)
                                .setOsVer(CommonUtils.getOsVersion())
                                .setAppVer(CommonUtils.getAppVersion(appContext))
                                .setPackageId(CommonUtils.getPackageName(appContext))
                                .setTraceId(CommonUtils.newTraceId())
                                .build();
                        // Copies the scene, sub-scene and error details into the error payload;
                        // the alarm level is set by its numeric value.
                        EventErrorTrace.EventError eventError = EventErrorTrace.EventError.newBuilder()
                                .setCommonInfo(commonInfo)
                                .setSceneId(gameError.getSceneId())
                                .setScene(gameError.getSceneName())
                                .setSubSceneId(gameError.getSubSceneId())
                                .setSubScene(gameError.getSubScene())
                                .setErrType(gameError.getErrorType())
                                .setErrMessage(gameError.getErrorMessage())
                                .setErrTrace(gameError.getErrorTrace())
                                .setAlarmLevelValue(gameError.getAlarmLevel())
                                .setErrTag(gameError.getErrorTag())
                                .setErrCode(gameError.getErrorCode())
                                .build();

                        EventTraceInfos eventTraceInfos = new EventTraceInfos();
                        eventTraceInfos.setAppid(initConfig.getAppId());
                        eventTraceInfos.setCchid(initConfig.getCchId());
                        // Tagged ErrorTrace and sent through sendErrorTrace, so its retries and
                        // final save go through ErrorReportCallback.
                        eventTraceInfos.setTrackEvent("ErrorTrace");
                        eventTraceInfos.setCommonInfoStr(EncodeUtils.base64Encode2String(CommonUtils.encode("01".getBytes(), commonInfo.toByteArray())));
                        eventTraceInfos.setNonce(JsonUtils.randomString(12));
                        eventTraceInfos.setEventErrorInfoStr(EncodeUtils.base64Encode2String(CommonUtils.encode("01".getBytes(), eventError.toByteArray())));
                        eventTraceInfos.setDeviceNodeInfoStr("");
                        eventTraceInfos.setRoleInfoStr("");
                        eventTraceInfos.setTime("" + System.currentTimeMillis());
                        if (eventStore == null) {
                            eventStore = new EventStore(appContext);
                        }
                        eventStore.flush();
                        sendErrorTrace(appContext, eventTraceInfos, eventStore, 60);
                    }
                });
            }
        });
    }

    /**
     * Unlike the other report methods, this one does not go through fetchOaidThen and does not set
     * initialized. It needs a non-zero step and a non-empty server id, role id and openid.
     */
    public static void reportGameRole(final EventGameRole gameRole) {
        if (gameRole == null || gameRole.getmStep() == 0 || TextUtils.isEmpty(gameRole.getServerId()) || TextUtils.isEmpty(gameRole.getRoleId()) || TextUtils.isEmpty(gameRole.getRastarOpenid())) {
            return;
        }
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long memTotal = CommonUtils.getTotalMemory(appContext);
                List<String> temp = CommonUtils.getTemperatureInfo();
                int temperature;
                if (!temp.isEmpty() && temp.size() >= 2) {
                    temperature = Integer.parseInt(temp.get(1)) / 1000;
                } else {
                    temperature = 0;
                }
                // Server id, role id and openid were already required above, so of the fallbacks
                // below only the "无" for server name and role name can ever apply.
                CommTrace.CommonInfo commonInfo = CommTrace.CommonInfo.newBuilder()
                        .setServerId(TextUtils.isEmpty(gameRole.getServerId()) ? "无" : gameRole.getServerId())
                        .setServerName(TextUtils.isEmpty(gameRole.getServerName()) ? "无" : gameRole.getServerName())
                        .setRoleId(TextUtils.isEmpty(gameRole.getRoleId()) ? "无" : gameRole.getRoleId())
                        .setRoleName(TextUtils.isEmpty(gameRole.getRoleName()) ? "无" : gameRole.getRoleName())
                        .setRoleLevel(gameRole.getRoleLevel())
                        .setRastarOpenid(TextUtils.isEmpty(gameRole.getRastarOpenid()) ? "0" : gameRole.getRastarOpenid())
                        .setDeviceId(DeviceIdProvider.getInstance().getDeviceId(appContext))
                        .setDeviceBrand(CommonUtils.getDeviceBrand())
                        .setDeviceModel(CommonUtils.getDeviceModel())
                        .setMemtotal(memTotal)
                        .setTemperature(temperature)
                        .setCpuArchitecture(CommonUtils.getCpuArchitecture())
                        .setOs(CommTrace.OsType.ANDROID)
                        .setOsVer(CommonUtils.getOsVersion())
                        .setAppVer(CommonUtils.getAppVersion(appContext))
                        .setPackageId(CommonUtils.getPackageName(appContext))
                        .setTraceId(CommonUtils.newTraceId())
                        .build();

                // The role payload carries only the CommonInfo and the step.
                RoleTrace.RoleEror errorNode = RoleTrace.RoleEror.newBuilder()
                        .setCommonInfo(commonInfo)
                        .setStep(gameRole.getmStep())
                        .build();

                EventTraceInfos eventTraceInfos = new EventTraceInfos();
                eventTraceInfos.setAppid(initConfig.getAppId());
                eventTraceInfos.setCchid(initConfig.getCchId());
                // Only the role payload is filled for RoleTrace, so sendRoleTrace decodes
                // getRoleInfoStr.
                eventTraceInfos.setTrackEvent("RoleTrace");
                eventTraceInfos.setCommonInfoStr(EncodeUtils.base64Encode2String(CommonUtils.encode("01".getBytes(), commonInfo.toByteArray())));
                eventTraceInfos.setNonce(JsonUtils.randomString(12));
                eventTraceInfos.setEventErrorInfoStr("");
                eventTraceInfos.setDeviceNodeInfoStr("");
                eventTraceInfos.setRoleInfoStr(EncodeUtils.base64Encode2String(CommonUtils.encode("01".getBytes(), errorNode.toByteArray())));
                eventTraceInfos.setTime("" + System.currentTimeMillis());
                if (eventStore == null) {
                    eventStore = new EventStore(appContext);
                }
                eventStore.flush();
                // Same store handling and 60-retry budget as the device and error reports.
                sendRoleTrace(appContext, eventTraceInfos, eventStore, 60);
            }
        });
    }


    /**
     * 实时上传错误日志
     */
    static void sendErrorTrace(Context context, final EventTraceInfos eventTraceInfos, EventStore eventStore, int retryTime) {
        // Decodes the error payload back and parses it only to log it. A parse failure is printed
        // and the upload still goes ahead.
        try {
            EventErrorTrace.EventError eventError = EventErrorTrace.EventError.parseFrom(CommonUtils.decode(EncodeUtils.base64Decode(eventTraceInfos.getEventErrorInfoStr())));
            Logger2.log("Runrror collect:" + eventError);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ErrorReportCallback keeps the context, trace, store and retryTime, so the retries and
        // the final save reuse this same trace object.
        EventUploader.uploadErrorTrace(context, eventTraceInfos, new ErrorReportCallback(retryTime, context, eventTraceInfos, eventStore));
    }


    /**
     * 上传设备启动节点
     */
    static void sendDeviceTrace(final Context context, final EventTraceInfos eventTraceInfos, final EventStore eventStore, final int retryTime) {
        try {
            // Reverses the encoding done by the caller, Base64 decode then CommonUtils.decode, for
            // logging only.
            EventDeviceTrace.DeviceError deviceNode = EventDeviceTrace.DeviceError.parseFrom(CommonUtils.decode(EncodeUtils.base64Decode(eventTraceInfos.getDeviceNodeInfoStr())));
            Logger2.log("init collect:" + deviceNode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // InitReportCallback carries retryTime; each non-200 reply brings the trace back here with
        // one fewer.
        EventUploader.uploadDeviceTrace(context, eventTraceInfos, new InitReportCallback(retryTime, context, eventTraceInfos, eventStore));
    }

    /**
     * 上传用户角色信息
     */
    static void sendRoleTrace(Context context, final EventTraceInfos eventTraceInfos, EventStore eventStore, int retryTime) {
        try {
            // Logging-only round trip of the role payload; a failure here never blocks the upload.
            RoleTrace.RoleEror roleEror = RoleTrace.RoleEror.parseFrom(CommonUtils.decode(EncodeUtils.base64Decode(eventTraceInfos.getRoleInfoStr())));
            Logger2.log("role report:" + roleEror);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // RoleReportCallback drives the retries and saves the trace once they run out.
        EventUploader.uploadRoleTrace(context, eventTraceInfos, new RoleReportCallback(retryTime, context, eventTraceInfos, eventStore));
    }
}
