/*
 * Sends the game's chat lines over the online socket as "chat" messages. The fields MsdkManager
 * checked (where, guild_id, message, role_level, vip, pay, chat_timestamp) go into data, and the
 * sign covers them together with action, msg_id and tm, as for OnLineManager's real_name message.
 * The server's answer reaches onReportResult through MessageCallback, which finds the reporter in
 * instance; a chat line sent while the socket is down is not kept.
 */
package com.ck.module.online.chat;

import android.content.Context;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.log.LogUtils;
import com.ck.framework.util.TimeUtils;
import com.ck.module.online.OnLineManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatReporter {

    private static final String TAG = "OnLine";

    /**
     * The one reporter, set by the first getInstance call; it stays null until a chat line has
     * been submitted.
     */
    public static ChatReporter instance;

    private final Context context;

    private ChatReporter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ChatReporter getInstance(Context context) {
        if (instance == null) {
            instance = new ChatReporter(context);
        }
        return instance;
    }

    public void submit(HashMap<String, String> chatInfo) {
        String timestamp = "" + TimeUtils.getServerTime();
        HashMap<String, String> signParams = new HashMap<>(chatInfo);
        signParams.put("action", "chat");
        signParams.put("msg_id", "chat" + timestamp);
        signParams.put("tm", timestamp);
        String sign = ParamSigner.sign(signParams, AppConfig.getSignKey(context));

        JSONObject message = new JSONObject();
        try {
            message.put("action", "chat");
            message.put("msg_id", "chat" + timestamp);
            message.put("tm", timestamp);
            message.put("data", new JSONObject(chatInfo));
            message.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OnLineManager.getInstance().sendMessage(context, message.toString());
    }

    public void onReportResult(String data) {
        LogUtils.logInfoTagged(TAG, "chat report result --> " + data);
    }
}
