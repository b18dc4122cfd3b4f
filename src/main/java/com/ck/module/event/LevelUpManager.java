/*
 * Sends a role's level-up over the online socket as a signed "level_up" message, in the shape of
 * OnLineManager's real_name message: the role fields travel in data and the sign covers them next
 * to action, msg_id and tm. The manager that sent last is kept in pending, and MessageCallback
 * hands it the data of the server's 200 reply.
 */
package com.ck.module.event;

import android.content.Context;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.log.LogUtils;
import com.ck.framework.util.TimeUtils;
import com.ck.module.online.OnLineManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelUpManager {
    private static final String TAG = "LevelUpManager";
    private static LevelUpManager instance;
    public static LevelUpManager pending;
    private final Context context;

    private LevelUpManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LevelUpManager getInstance(Context context) {
        if (instance == null) {
            instance = new LevelUpManager(context);
        }
        return instance;
    }

    public void sendLevelUp(HashMap params) {
        HashMap<String, String> data = new HashMap<>();
        data.put("role_id", (String) params.get("roleId"));
        data.put("role_name", (String) params.get("roleName"));
        data.put("role_level", (String) params.get("roleLevel"));
        data.put("server_id", (String) params.get("serverId"));
        data.put("server_name", (String) params.get("serverName"));
        data.put("level_up_time", (String) params.get("timeLevelUp"));
        pending = this;
        OnLineManager.getInstance().sendMessage(context, buildMessage(context, "level_up", data));
    }

    public void onReportResult(Object data) {
        LogUtils.logDebugTagged(TAG, "level_up result --> " + data);
    }

    static String buildMessage(Context context, String action, HashMap<String, String> data) {
        String timestamp = "" + TimeUtils.getServerTime();
        HashMap<String, String> signParams = new HashMap<>(data);
        signParams.put("action", action);
        signParams.put("msg_id", action + timestamp);
        signParams.put("tm", timestamp);
        JSONObject message = new JSONObject();
        try {
            message.put("action", action);
            message.put("msg_id", action + timestamp);
            message.put("tm", timestamp);
            message.put("data", new JSONObject(data));
            message.put("sign", ParamSigner.sign(signParams, AppConfig.getSignKey(context)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message.toString();
    }
}
