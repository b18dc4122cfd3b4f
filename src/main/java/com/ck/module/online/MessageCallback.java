/*
 * Receives socket events for OnLineManager and turns each server text message into local actions.
 * onTextMessage reads the JSON "action" field and dispatches on it: replies are parsed into
 * manager.lastResponse, and notices update FloatBallManager flags, show a tip dialog or record
 * tracking, with most notices acknowledged by a receipt the manager builds and sends. Results live
 * in shared manager fields (lastResponse, notifyMessage, userInfo, config), so messages are
 * handled one at a time. After dispatch, an enabled message flag triggers a message-state refresh
 * on the session manager. A server-initiated close disposes the manager.
 */
package com.ck.module.online;

import android.text.TextUtils;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.log.LogUtils;
import com.ck.framework.util.JsonUtil;
import com.ck.framework.view.dialog.BounceEnter.BounceBottomEnter;
import com.ck.framework.view.dialog.ZoomExit.ZoomOutExit;
import com.ck.module.account2.AccountConfig;
import com.ck.module.dialog.OutlineTipsDialog;
import com.ck.module.floatball.FloatBallManager;
import com.ck.module.online.chat.ChatReporter;
import com.ck.module.event.LevelUpManager;
import com.ck.module.online.data.ConfirmMessage;
import com.ck.module.online.data.MinorsLimitMessage;
import com.ck.module.track.TrackManager;
import com.ck.msdk.util.ChannelIdChecker;
import okhttp3.Response;
import okio.ByteString;
import com.ck.sdk.SdkFacade;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class MessageCallback extends SocketCallback {

    /**
     * Owning session; every handler reads and writes its shared fields (context, activity,
     * lastResponse, notifyMessage, userInfo, handler).
     */
    final OnLineManager manager;

    MessageCallback(OnLineManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReconnect() {
        LogUtils.logInfoTagged("OnLine", "onReconnect --> do");
    }

    @Override
    public void onClosing(int code, String reason) {
        LogUtils.logInfoTagged("OnLine", "onClosing --> code --> " + code + " reason --> " + reason);
        // A server-side close tears down the whole online session through dispose, not just the
        // socket.
        manager.dispose(manager.context);
    }

    @Override
    public void onBinaryMessage(ByteString bytes) {
        // Binary frames carry no actions here; they are only logged.
        LogUtils.logInfoTagged("OnLine", "onMessage --> bytes --> " + bytes.toString());
    }

    @Override
    public void onTextMessage(String text) {
        // Empty or null text returns before lastResponse is touched, so the previous response is
        // kept.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        try {
            // Cleared for every message so a result from an earlier action is never read for this
            // one; actions that don't parse a response leave it null.
            manager.lastResponse = null;
            JSONObject json = new JSONObject(text);
            String action = JsonUtil.getStringOrEmpty(json, "action");
            // Cases that return instead of break skip the message-state refresh at the end; an
            // unrecognised action falls to default and only that refresh runs.
            switch (action) {
                case "connect":
                    manager.lastResponse = manager.parseResponse(text);
                    // A 200 connect reply accepts the session: the heartbeat starts, channels
                    // outside the range get the default callback, and the start-record-duration
                    // request is sent.
                    if (manager.lastResponse != null && manager.lastResponse.getCode() == 200) {
                        manager.startHeartbeat();
                        if (!ChannelIdChecker.isChannelInRange(manager.context)) {
                            manager.registerDefaultCallback();
                        }
                        manager.sendMessage(manager.context, manager.buildStartRecordDuration(manager.context));
                    } else if (manager.lastResponse != null && manager.lastResponse.getCode() >= 4000 && manager.lastResponse.getCode() <= 4999) {
                        manager.dispose(manager.context);
                    }
                    break;
                case "chat":
                    manager.lastResponse = manager.parseResponse(text);
                    // Only 200 replies are forwarded to the chat and level-up managers; other
                    // codes are ignored without logging.
                    if (manager.lastResponse != null && manager.lastResponse.getCode() == 200) {
                        ChatReporter.instance.onReportResult(manager.lastResponse.getData());
                        LogUtils.logInfoTagged("OnLine", "chat report success!");
                    }
                    break;
                case "level_up":
                    manager.lastResponse = manager.parseResponse(text);
                    if (manager.lastResponse != null && manager.lastResponse.getCode() == 200) {
                        LevelUpManager.pending.onReportResult(manager.lastResponse.getData());
                        LogUtils.logInfoTagged("OnLine", "level_up report success!");
                    }
                    break;
                case "role_rename":
                    manager.lastResponse = manager.parseResponse(text);
                    if (manager.lastResponse != null && manager.lastResponse.getCode() == 200) {
                        LogUtils.logInfoTagged("OnLine", "role_rename update report success!");
                    }
                    break;
                case "notify":
                    // Notices are handled only for channels in range; other channels return here
                    // with no receipt and no flag refresh.
                    if (!ChannelIdChecker.isChannelInRange(manager.context)) {
                        return;
                    }
                    manager.notifyMessage = manager.parseNotifyMessage(text);
                    // The signed fields mirror the notice itself, with is_browser turned into a
                    // string, so the locally computed sign matches the received one only if every
                    // field arrived unchanged.
                    HashMap params = new HashMap();
                    params.put("action", manager.notifyMessage.getAction());
                    params.put("notify_msg_id", manager.notifyMessage.getNotifyMsgId());
                    params.put("tm", manager.notifyMessage.getTm());
                    params.put("title", manager.notifyMessage.getData().getTitle());
                    params.put("content", manager.notifyMessage.getData().getContent());
                    params.put("intro", manager.notifyMessage.getData().getIntro());
                    params.put("dtype", manager.notifyMessage.getData().getDtype());
                    params.put("url", manager.notifyMessage.getData().getUrl());
                    params.put("is_browser", manager.notifyMessage.getData().getIsBrowser() + "");
                    String sign = ParamSigner.sign(params, AppConfig.getAppKey(manager.context));
                    // 签名校验通过才按消息类型更新提示标记
                    if (sign.equals(manager.notifyMessage.getSign())) {
                        // dtype "1", "2" and "3" each clear all flags, then set one of the kefu,
                        // gift or normal flags plus messageEnabled; "0" and any other value leave
                        // the flags as they are.
                        switch (manager.notifyMessage.getData().getDtype()) {
                            default:
                            case "0":
                                break;
                            case "1":
                                FloatBallManager.clearMessageFlags();
                                FloatBallManager.hasKefuMessage = true;
                                FloatBallManager.messageEnabled = true;
                                break;
                            case "2":
                                FloatBallManager.clearMessageFlags();
                                FloatBallManager.hasGiftMessage = true;
                                FloatBallManager.messageEnabled = true;
                                break;
                            case "3":
                                FloatBallManager.clearMessageFlags();
                                FloatBallManager.hasNormalMessage = true;
                                FloatBallManager.messageEnabled = true;
                                break;
                        }
                    }
                    // The receipt is sent whether or not the sign matched, so the server sees the
                    // notice as delivered either way.
                    manager.sendMessage(manager.context, manager.buildNotifyReceipt(manager.notifyMessage));
                    break;
                case "notify_minors_limit":
                    MinorsLimitMessage limitMessage = manager.parseMinorsLimitMessage(text);
                    if (limitMessage == null) {
                        return;
                    }
                    // State 1 is the blocking case: in-range channels get the tip dialog, the
                    // receipt is sent, and DelayedTask disposes the session one second later; any
                    // other state only sends the receipt.
                    if (limitMessage.getData().getConfirmState() == 1) {
                        String msg = limitMessage.getData().getTips();
                        if (ChannelIdChecker.isChannelInRange(manager.context)) {
                            LogUtils.logInfoTagged("OnLine", "acme minors confrim state 1");
                            // A dialog that is already showing is left alone and its text is not
                            // replaced.
                            if (manager.userInfo != null && !manager.userInfo.isShowing()) {
                                manager.userInfo.setContent(msg).showAnim(new BounceBottomEnter()).dismissAnim(new ZoomOutExit()).dimEnabled(true).show();
                            }
                            // Checked after the reuse branch, so a dialog created here on
                            // manager.activity is shown once and kept in userInfo for later
                            // notices.
                            if (manager.userInfo == null) {
                                manager.userInfo = new OutlineTipsDialog(manager.activity);
                                manager.userInfo.setContent(msg).showAnim(new BounceBottomEnter()).dismissAnim(new ZoomOutExit()).dimEnabled(true).show();
                            }
                        }
                        manager.sendMessage(manager.context, manager.buildMinorsLimitReceipt(limitMessage));
                        // Runs on manager.handler, the same handler that HeartbeatChecker clears
                        // with removeCallbacksAndMessages(null).
                        manager.handler.postDelayed(new DelayedTask(this), 1000L);
                        break;
                    }
                    manager.sendMessage(manager.context, manager.buildMinorsLimitReceipt(limitMessage));
                    break;
                case "notify_fcm_without_real_name_popup":
                    // A notice without a data object is dropped with no receipt.
                    JSONObject jsonObject = JsonUtil.getJsonObjectOrNull(json, "data");
                    if (jsonObject == null) {
                        return;
                    }
                    if (ChannelIdChecker.isChannelInRange(manager.context)) {
                        LogUtils.logInfoTagged("OnLine", "acme certification confrim state 1");
                        ConfirmMessage message = manager.parseConfirmMessage(text);
                        if (message == null) {
                            return;
                        }
                        // The listener gets the raw data object, while the receipt uses
                        // notify_msg_id from the separately parsed ConfirmMessage.
                        manager.listener.handle(jsonObject);
                        manager.sendMessage(manager.context, manager.buildWithoutRealNamePopupReceipt(message.getNotifyMsgId()));
                    }
                    break;
                case "real_name":
                    // real_name and the record-duration replies are only logged on code 200; no
                    // state changes for them.
                    if (!TextUtils.isEmpty(text) && JsonUtil.getIntOrZero(json, "code") == 200) {
                        LogUtils.logInfoTagged("OnLine", "real_name" + "report success!");
                    }
                    break;
                case "start_record_app_duration":
                    if (JsonUtil.getIntOrZero(json, "code") == 200) {
                        LogUtils.logInfoTagged("OnLine", "start_record_app_duration");
                    }
                    break;
                case "stop_record_app_duration":
                    if (JsonUtil.getIntOrZero(json, "code") == 200) {
                        LogUtils.logInfoTagged("OnLine", "stop_record_app_duration");
                    }
                    break;
                case "notify_day_span":
                    // Reports a day-span tracking event for the current account and acknowledges
                    // it; without a notify_msg_id or a context it returns with no receipt and no
                    // refresh.
                    JSONObject object = new JSONObject(text);
                    String msgId = JsonUtil.getStringOrEmpty(object, "notify_msg_id");
                    if (!TextUtils.isEmpty(msgId) && manager.context != null) {
                        TrackManager.initDevice(manager.context);
                        TrackManager.daySpan(AccountConfig.uid, AccountConfig.uname, "ext");
                        manager.sendMessage(manager.context, manager.buildDaySpanReceipt(msgId));
                        break;
                    }
                    return;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // While any message flag is enabled, the session manager is fetched once, cached in
        // manager.config and asked to refresh its message state after every handled message.
        if (FloatBallManager.messageEnabled) {
            if (manager.config == null) {
                manager.config = SdkFacade.getInstance().getSessionManager();
            }
            manager.config.refreshMessageState();
        }
    }

    @Override
    public void onOpen(Response response) {
    }

    @Override
    public void onFailure(Throwable t, Response response) {
        LogUtils.logInfoTagged("OnLine", "onFailure --> throwable --> " + t.toString());
    }

    @Override
    public void onClose(int code, String reason) {
        LogUtils.logInfoTagged("OnLine", "onClose --> code --> " + code + " reason --> " + reason);
    }
}
