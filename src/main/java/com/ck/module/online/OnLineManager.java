/*
 * Keeps one process-wide connection to an online-status WebSocket service for the current game
 * role, and builds the signed JSON messages sent over it. start checks the role data, closes any
 * old socket and asks TokenRequest for a token; the TokenCallback it creates carries the context
 * and role map on from there. Incoming traffic is handled by MessageCallback, and HeartbeatChecker
 * does the periodic work; both get this instance. The parse helpers turn server JSON into data
 * objects, and the receipt builders answer server notifications. Every signed message uses the
 * sign key looked up through the context field, so start must run before any receipt is built.
 */
package com.ck.module.online;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ck.framework.callback.RSResultCallback;
import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.device.DeviceIdentifier;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.log.LogUtils;
import com.ck.framework.util.JsonUtil;
import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.TimeUtils;
import com.ck.module.account2.AccountConfig;
import com.ck.module.auth.FWManager;
import com.ck.module.dialog.OutlineTipsDialog;
import com.ck.module.online.data.ConfirmData;
import com.ck.module.online.data.ConfirmMessage;
import com.ck.module.online.data.MinorsLimitData;
import com.ck.module.online.data.MinorsLimitMessage;
import com.ck.module.online.data.NotifyData;
import com.ck.module.online.data.NotifyMessage;
import com.ck.module.online.data.ResponseMessage;
import com.ck.module.online.data.TokenRequest;
import com.ck.module.vip.VipSocketManager;
import com.ck.module.track.TrackManager;
import com.ck.msdk.core.PlatformAdapter;
import com.ck.open.common.AppUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OnLineManager {
    public static final String PING_TYPE_1_MSG = "{\"action\":\"ping\",\"type\":\"1\"}";
    public static final String PING_TYPE_2_MSG = "{\"action\":\"ping\",\"type\":\"2\"}";

    private static final String TAG = "OnLine";
    /**
     * Shared singleton. It is public and assigned without a lock in the field itself, so the
     * getters below are the only places that create it.
     */
    public static volatile OnLineManager instance;
    Context context;
    JsonCallback listener;
    /**
     * Bound to the main looper, so the heartbeat task always runs on the UI thread whichever
     * thread calls startHeartbeat.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    FWManager config;
    /**
     * The delay before the heartbeat task runs, in milliseconds: 30 * 1000 = 30000.
     */
    private static final long HEARTBEAT_INTERVAL = 30 * 1000; // 心跳间隔(30s)
    private static String apiUrl = ServerConfig.wsConnectUrl;
    NotifyMessage notifyMessage;
    /**
     * Holds the most recent parsed server reply; it stays null until a reply is stored.
     */
    ResponseMessage lastResponse;
    public static String PING_MSG = "{\"action\":\"ping\"}";//心跳检测包
    OutlineTipsDialog userInfo;
    Activity activity;
    /**
     * The live socket. It is null before a connection and after dispose or a restart, and each
     * sender checks it before use.
     */
    WebSocketManager webSocketClient;

    /**
     * Built while the object is being initialised and handed this instance, so incoming socket
     * events can reach the manager's state.
     */
    SocketCallback socketCallback=new MessageCallback(this);

    /**
     * One Runnable instance is reused for every post, which lets dispose remove it with
     * removeCallbacksAndMessages.
     */
    Runnable heartbeatTask=new HeartbeatChecker(this);


    private OnLineManager() {
    }

    /**
     * Passes the config on to the VIP socket manager as soon as the singleton is built, so both
     * modules share the same session.
     */
    private OnLineManager(FWManager config) {
        this.config = config;

        VipSocketManager.getInstance().setChatSession(config);
    }

    /**
     * The first call fixes the config. A later call with a different config returns the existing
     * instance and ignores the new argument.
     */
    public static OnLineManager getInstance(FWManager config) {
        if (instance == null) {
            return createInstance(config);
        } else {
            return instance;
        }
    }

    /**
     * If no instance exists yet, this creates one through the no-argument constructor, which
     * leaves config null and skips the VIP session setup.
     */
    public static OnLineManager getInstance() {
        if (instance == null) {
            synchronized (OnLineManager.class) {
                if (instance == null) {
                    instance = new OnLineManager();
                }
            }
        }
        return instance;
    }

    /**
     * The null check is repeated inside the lock so that two threads racing past the unlocked
     * check in getInstance(config) still build only one instance.
     */
    private static OnLineManager createInstance(FWManager config) {
        synchronized (OnLineManager.class) {
            if (instance == null) {
                instance = new OnLineManager(config);
            }
            return instance;
        }
    }


    /**
     * Never returns null. When no reply has been stored, each call returns a new empty
     * ResponseMessage, so callers should not rely on getting the same object twice.
     */
    public ResponseMessage getLastResponse() {
        if (lastResponse != null) {
            return lastResponse;
        }
        return new ResponseMessage();
    }

    /**
     * 构建 WebSocket 连接地址
     *
     * @param context 上下文实例
     * @return 带有所有连接参数的连接地址
     */
    public String buildConnectParams(
            Context context,
            HashMap<String, String> info,
            String token) {
        // Collects the connect parameters, signs them and encodes them into the query of the
        // ServerConfig.wsConnectUrl address. The role fields come from the info map, which start has
        // already checked is non-empty, and tm is server time, not device time.
        HashMap<String, String> params = new HashMap<>();

        // 必需参数
        params.put("cch_id", AppConfig.getChannelId(context));
        params.put("app_id", AppConfig.getAppId(context));
        params.put("md_id", AppConfig.getMdId(context));
        params.put("action", "connect");
        params.put("sdk_ver", AppConfig.getSdkVersion(context));
        params.put("game_ver", AppUtils.getAppVersionName(context));
        params.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));
        params.put("os", "android");
        params.put("server_id", info.get("serverId"));
        params.put("role_id", info.get("roleId"));
        params.put("role_level", info.get("roleLevel"));
        params.put("tm", "" + TimeUtils.getServerTime());
        params.put("version", "2.0");
        params.put("role_name", info.get("roleName"));
        params.put("server_name", info.get("serverName"));
        params.put("token", token);

        // 可选参数 - 只有当值不为空时才添加
        if (!TextUtils.isEmpty(AccountConfig.token)) {
            params.put("access_token", AccountConfig.token);
        }
        // The in-memory AccountConfig token takes priority. The stored AppConfig token is read
        // only when the in-memory one is empty, so access_token is added at most once.
        if (TextUtils.isEmpty(AccountConfig.token)) {
            if (!TextUtils.isEmpty(AppConfig.getAccessToken(context))) {
                params.put("access_token", AppConfig.getAccessToken(context));
            }
        }

        // 可选参数 - 只有当值不为空时才添加
        if (!TextUtils.isEmpty(AppConfig.getOaid(context))) {
            params.put("oaid", AppConfig.getOaid(context));
        }
        if (!TextUtils.isEmpty(AccountConfig.bindInfo)) {
            params.put("bind_info", AccountConfig.bindInfo);
        }
        if (!TextUtils.isEmpty(DeviceIdentifier.getInstance().getAndroidId(context))) {
            params.put("android_id", DeviceIdentifier.getInstance().getAndroidId(context));
        }
        if (!TextUtils.isEmpty(DeviceIdentifier.getInstance().getImei(context))) {
            params.put("imei", DeviceIdentifier.getInstance().getImei(context));
        }

        // 使用已构建好的参数Map生成签名
        String sign = ParamSigner.sign(params, AppConfig.getSignKey(context));

        // 将签名添加到参数Map中
        params.put("sign", sign);

        // The sign is computed before it is put into the map, so the signature covers every other
        // parameter but not itself.
        String connectionUrl = ParamSigner.buildUrl(ServerConfig.wsConnectUrl, params);
        return connectionUrl;
    }

    /**
     * The signature covers a flat map that holds age and real_name_timestamp next to action,
     * msg_id and tm. The sent message nests those two inside data. With a server time of 1234,
     * msg_id becomes "real_name1234", and tm and real_name_timestamp are both "1234".
     */
    public String buildRealNameMessage(String age, Context context) {
        String timestamp = "" + TimeUtils.getServerTime();
        HashMap<String, String> signParams = new HashMap<>();
        signParams.put("action", "real_name");
        signParams.put("msg_id", "real_name" + timestamp);
        signParams.put("tm", timestamp);
        signParams.put("age", age);
        signParams.put("real_name_timestamp", timestamp);
        String sign = ParamSigner.sign(signParams, AppConfig.getSignKey(context));

        JSONObject data = new JSONObject();
        try {
            data.put("age", age);
            data.put("real_name_timestamp", timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject message = new JSONObject();
        try {
            message.put("action", "real_name");
            message.put("msg_id", "real_name" + timestamp);
            message.put("tm", timestamp);
            message.put("data", data);
            message.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message.toString();
    }

    public void dispose(Context context) {
        LogUtils.logInfoTagged(TAG, "disposeOnLineService--->" + "close online");
        // Passing null removes every pending Runnable and message on the handler, which also
        // cancels any queued heartbeat.
        handler.removeCallbacksAndMessages(null);
        if (webSocketClient != null) {
            webSocketClient.close();
            webSocketClient = null;
        }
    }

    /**
     * Synchronized, so two overlapping starts cannot both close and replace the socket at the same
     * time.
     */
    public  synchronized void start(Context context, HashMap<String, String> info) {
        if (info == null || info.isEmpty()) {
            return;
        }
        // All five role fields must be non-empty. Otherwise the call returns after a log line and
        // does nothing else, and an existing connection is left open.
        if (TextUtils.isEmpty(info.get("roleId")) || TextUtils.isEmpty(info.get("roleName")) ||
                TextUtils.isEmpty(info.get("roleLevel")) || TextUtils.isEmpty(info.get("serverId")) ||
                TextUtils.isEmpty(info.get("serverName"))) {
            Log.d("OnLineManager", "websocket start fail.because roleInfo is not complete.");
            return;
        }
        // The caller's context must be an Activity. The application context is also kept, so that
        // later signing does not hold the Activity.
        activity = (Activity) context;
        this.context = context.getApplicationContext();

        // Any previous socket is closed before the new token request, so a restart never leaves
        // two connections open.
        if (webSocketClient != null) {
            webSocketClient.close();
            webSocketClient = null;
        }

        TokenRequest.fetch(context, new TokenCallback(this,context,info));
    }


    public void setListener(JsonCallback listener) {
        this.listener = listener;
    }

    /**
     * Returns false without trying to send when no socket exists, and logs the full message text
     * either way.
     */
    public boolean sendMessage(Context context, String message) {
        boolean sendStatus = false;
        if (webSocketClient != null) {
            sendStatus = webSocketClient.sendText(message);
        }
        LogUtils.logInfoTagged(TAG, "senMsg --> sendStatus --> " + sendStatus + " msg --> " + message);
        return sendStatus;
    }

    /**
     * Returns an empty string unless a socket exists and its state is 1, the same check
     * isConnected uses, so callers must check for "" before sending. The sign covers only action
     * and tm, and it is added afterwards.
     */
    public String buildStartRecordDuration(Context context) {
        if (webSocketClient == null) return "";
        if (webSocketClient.getState() != 1) return "";
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "start_record_app_duration");
        map.put("tm", "" + TimeUtils.getServerTime());
        String sign = ParamSigner.sign(map, AppConfig.getSignKey(context));
        map.put("sign", sign);
        return JsonUtils.toJson(map);
    }

    /**
     * Same shape and connection check as the start message; only the action value is different.
     */
    public String buildStopRecordDuration(Context context) {
        if (webSocketClient == null) return "";
        if (webSocketClient.getState() != 1) return "";
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "stop_record_app_duration");
        map.put("tm", "" + TimeUtils.getServerTime());
        String sign = ParamSigner.sign(map, AppConfig.getSignKey(context));
        map.put("sign", sign);
        return JsonUtils.toJson(map);
    }

    /**
     * Always sends the bare PING_MSG. The typed PING_TYPE_1_MSG and PING_TYPE_2_MSG constants are
     * not used here.
     */
    public boolean sendPing() {
        boolean sendStatus = false;
        if (webSocketClient != null) {
            sendStatus = webSocketClient.sendText(PING_MSG);
        }
        LogUtils.logInfoTagged(TAG, "senMsg --> sendStatus --> " + sendStatus + " msg --> " + PING_MSG);
        return sendStatus;
    }

    public boolean isConnected() {
        return webSocketClient != null && webSocketClient.getState() == 1;
    }

    private void registerCallback(RSResultCallback callback) {
        try {
            // A NoSuchMethodError is caught when the delegate has no setResultCallback. In that
            // case registration is skipped and the error is printed rather than crashing.
            PlatformAdapter.sdkDelegate.setResultCallback(callback);
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-private so that other classes in this package can register the default
     * VerifyCallback through this instance.
     */
    final void registerDefaultCallback() {
        registerCallback(new VerifyCallback(this));
    }

    /**
     * Posts one delayed run of heartbeatTask 30 seconds later, and only while the socket is in
     * state 1. If the socket is not connected, no heartbeat is queued.
     */
    final void startHeartbeat() {
        if (webSocketClient != null && webSocketClient.getState() == 1) {
            LogUtils.logInfoTagged(TAG, "启动心跳");
            handler.postDelayed(heartbeatTask, HEARTBEAT_INTERVAL);
        }
    }

    /**
     * The signature covers the flat fields plus code, notify_msg_id, receive_timestamp, dtype and
     * msg. msg_id uses device seconds from System.currentTimeMillis, while tm calls server time
     * again, so tm and receive_timestamp can differ by a tick. notifyMessage and its data must be
     * non-null, or getData().getDtype() throws.
     */
    final String buildNotifyReceipt(NotifyMessage notifyMessage) {
        String timestamp = "" + TimeUtils.getServerTime();
        HashMap<String, Object> signParams = new HashMap<>();
        signParams.put("action", "receive_notification");
        signParams.put("tm", "" + TimeUtils.getServerTime());
        signParams.put("msg_id", "receive_notification" + (System.currentTimeMillis() / 1000));
        signParams.put("code", "200");
        signParams.put("notify_msg_id", notifyMessage.getNotifyMsgId());
        signParams.put("receive_timestamp", timestamp);
        signParams.put("dtype", notifyMessage.getData().getDtype());
        signParams.put("msg", "处理成功");
        String sign = ParamSigner.sign(signParams, AppConfig.getSignKey(context));

        JSONObject data = new JSONObject();
        try {
            data.put("code", "200");
            data.put("notify_msg_id", notifyMessage.getNotifyMsgId());
            data.put("receive_timestamp", timestamp);
            data.put("msg", "处理成功");
            data.put("dtype", notifyMessage.getData().getDtype());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject receipt = new JSONObject();
        try {
            receipt.put("action", "receive_notification");
            receipt.put("msg_id", signParams.get("msg_id"));
            receipt.put("tm", signParams.get("tm"));
            receipt.put("data", data);
            receipt.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return receipt.toString();
    }

    /**
     * Unlike the notification receipt, only action, tm and msg_id are signed here. The data fields
     * are sent but are not part of the signature.
     */
    final String buildMinorsLimitReceipt(MinorsLimitMessage minorsMessage) {
        String timestamp = "" + TimeUtils.getServerTime();
        HashMap<String, Object> signParams = new HashMap<>();
        signParams.put("action", "receive_fcm_minors_limit");
        signParams.put("tm", "" + TimeUtils.getServerTime());
        signParams.put("msg_id", "receive_fcm_minors_limit" + (System.currentTimeMillis() / 1000));
        String sign = ParamSigner.sign(signParams, AppConfig.getSignKey(context));

        JSONObject data = new JSONObject();
        try {
            data.put("code", "200");
            data.put("notify_msg_id", minorsMessage.getNotifyMsgId());
            data.put("receive_timestamp", timestamp);
            data.put("msg", "处理成功");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject receipt = new JSONObject();
        try {
            receipt.put("action", "receive_fcm_minors_limit");
            receipt.put("msg_id", signParams.get("msg_id"));
            receipt.put("tm", signParams.get("tm"));
            receipt.put("data", data);
            receipt.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return receipt.toString();
    }

    /**
     * The top-level fields are optional. A missing or unparsable data entry, or an is_browser
     * value that is not an integer, throws JSONException. In that case the whole message becomes
     * null and a format error is reported for the connect address.
     */
    final NotifyMessage parseNotifyMessage(String message) {
        try {
            NotifyMessage notifyMsg = new NotifyMessage();
            JSONObject json = new JSONObject(message);

            if (json.has("action")) {
                notifyMsg.setAction(json.getString("action"));
            }
            if (json.has("notify_msg_id")) {
                notifyMsg.setNotifyMsgId(json.getString("notify_msg_id"));
            }
            if (json.has("tm")) {
                notifyMsg.setTm(json.getString("tm"));
            }
            if (json.has("sign")) {
                notifyMsg.setSign(json.getString("sign"));
            }

            // data is read as a string and parsed a second time, so this path accepts data encoded
            // as a JSON string inside the outer object.
            JSONObject dataJson = new JSONObject(json.getString("data"));
            NotifyData data = new NotifyData();

            if (dataJson.has("title")) {
                data.setTitle(dataJson.getString("title"));
            }
            if (dataJson.has("content")) {
                data.setContent(dataJson.getString("content"));
            }
            if (dataJson.has("intro")) {
                data.setIntro(dataJson.getString("intro"));
            }
            if (dataJson.has("dtype")) {
                data.setDtype(dataJson.getString("dtype"));
            }
            if (dataJson.has("url")) {
                data.setUrl(dataJson.getString("url"));
            }
            if (dataJson.has("is_browser")) {
                data.setIsBrowser(dataJson.getInt("is_browser"));
            }

            notifyMsg.setData(data);
            return notifyMsg;
        } catch (JSONException e) {
            LogUtils.logInfoTagged(TAG, "onMessage --> data -->" + "解析出错 " + e.toString());
            TrackManager.responseFormatError(context, ServerConfig.wsConnectUrl);
            return null;
        }
    }

    /**
     * Returns null for empty input and for malformed JSON. Only malformed JSON is reported to
     * TrackManager. Missing keys leave the ResponseMessage fields at their defaults.
     */
    final ResponseMessage parseResponse(String message) {
        if (TextUtils.isEmpty(message)) {
            return null;
        }

        try {
            ResponseMessage responseMessage = new ResponseMessage();
            JSONObject json = new JSONObject(message);

            if (json.has("code")) {
                responseMessage.setCode(json.getInt("code"));
            }
            if (json.has("action")) {
                responseMessage.setAction(json.getString("action"));
            }
            if (json.has("msg")) {
                responseMessage.setMsg(json.getString("msg"));
            }
            if (json.has("msg_id")) {
                responseMessage.setMsgId(json.getString("msg_id"));
            }
            if (json.has("data")) {
                responseMessage.setData(json.getString("data"));
            }

            return responseMessage;
        } catch (JSONException e) {
            LogUtils.logInfoTagged("OnLine", "解析出错:" + e.toString());
            TrackManager.responseFormatError(context, ServerConfig.wsConnectUrl);
            return null;
        }
    }

    /**
     * Missing string keys become empty and missing integers become zero through the JsonUtil
     * helpers, so a confirm with no data reads as state 0. Only a failed outer parse returns null,
     * and that failure is printed, not tracked.
     */
    final ConfirmMessage parseConfirmMessage(String message) {
        try {
            ConfirmMessage confirmMsg = new ConfirmMessage();
            JSONObject json = new JSONObject(message);

            confirmMsg.setAction(JsonUtil.getStringOrEmpty(json, "action"));
            confirmMsg.setNotifyMsgId(JsonUtil.getStringOrEmpty(json, "notify_msg_id"));
            confirmMsg.setSign(JsonUtil.getStringOrEmpty(json, "sign"));
            confirmMsg.setTm(JsonUtil.getStringOrEmpty(json, "tm"));
            ConfirmData data = new ConfirmData();
            JSONObject dataJson = JsonUtil.getJsonObjectOrNull(json, "data");
            data.setConfirmState(JsonUtil.getIntOrZero(dataJson, "confirm_state"));
            data.setState(JsonUtil.getIntOrZero(dataJson, "state"));
            data.setVerifyType(JsonUtil.getIntOrZero(dataJson, "verify_type"));
            confirmMsg.setData(data);

            return confirmMsg;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Follows the same defaulting rules as parseConfirmMessage. tips becomes an empty string when
     * absent.
     */
    final MinorsLimitMessage parseMinorsLimitMessage(String message) {
        try {
            MinorsLimitMessage minorsMsg = new MinorsLimitMessage();
            JSONObject json = new JSONObject(message);

            minorsMsg.setAction(JsonUtil.getStringOrEmpty(json, "action"));
            minorsMsg.setNotifyMsgId(JsonUtil.getStringOrEmpty(json, "notify_msg_id"));
            minorsMsg.setSign(JsonUtil.getStringOrEmpty(json, "sign"));
            minorsMsg.setTm(JsonUtil.getStringOrEmpty(json, "tm"));
            MinorsLimitData data = new MinorsLimitData();
            JSONObject dataJson = JsonUtil.getJsonObjectOrNull(json, "data");
            data.setConfirmState(JsonUtil.getIntOrZero(dataJson, "confirm_state"));
            data.setTips(JsonUtil.getStringOrEmpty(dataJson, "tips"));
            minorsMsg.setData(data);

            return minorsMsg;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the receipt for a day-span notice. Only action, tm and msg_id are signed, and
     * notifyMsgId goes into data unchecked, so a null id becomes a missing key in org.json.
     */
    final String buildDaySpanReceipt(String notifyMsgId) {
        String timestamp = "" + TimeUtils.getServerTime();
        HashMap<String, Object> signParams = new HashMap<>();
        signParams.put("action", "receive_day_span");
        signParams.put("tm", "" + TimeUtils.getServerTime());
        signParams.put("msg_id", "receive_day_span" + (System.currentTimeMillis() / 1000));
        String sign = ParamSigner.sign(signParams, AppConfig.getSignKey(context));

        JSONObject data = new JSONObject();
        try {
            data.put("code", "200");
            data.put("notify_msg_id", notifyMsgId);
            data.put("receive_timestamp", timestamp);
            data.put("msg", "处理成功");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject receipt = new JSONObject();
        try {
            receipt.put("action", "receive_day_span");
            receipt.put("msg_id", signParams.get("msg_id"));
            receipt.put("tm", signParams.get("tm"));
            receipt.put("data", data);
            receipt.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return receipt.toString();
    }

    /**
     * Follows the same receipt layout and signing rule as the day-span receipt under its own
     * action name. The msg_id suffix is device time in whole seconds, so two receipts built within
     * the same second share a msg_id.
     */
    final String buildWithoutRealNamePopupReceipt(String notifyMsgId) {
        String timestamp = "" + TimeUtils.getServerTime();
        HashMap<String, Object> signParams = new HashMap<>();
        signParams.put("action", "receive_fcm_without_real_name_popup");
        signParams.put("tm", "" + TimeUtils.getServerTime());
        signParams.put("msg_id", "receive_fcm_without_real_name_popup" + (System.currentTimeMillis() / 1000));
        String sign = ParamSigner.sign(signParams, AppConfig.getSignKey(context));

        JSONObject data = new JSONObject();
        try {
            data.put("code", "200");
            data.put("notify_msg_id", notifyMsgId);
            data.put("receive_timestamp", timestamp);
            data.put("msg", "处理成功");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject receipt = new JSONObject();
        try {
            receipt.put("action", "receive_fcm_without_real_name_popup");
            receipt.put("msg_id", signParams.get("msg_id"));
            receipt.put("tm", signParams.get("tm"));
            receipt.put("data", data);
            receipt.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return receipt.toString();
    }


}
