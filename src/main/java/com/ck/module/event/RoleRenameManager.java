/*
 * Sends a role's new name over the online socket as a signed "role_rename" message, built like
 * LevelUpManager's level_up message. MessageCallback only logs the server's reply.
 */
package com.ck.module.event;

import android.content.Context;

import com.ck.module.online.OnLineManager;

import java.util.HashMap;

public class RoleRenameManager {
    private static RoleRenameManager instance;
    private final Context context;

    private RoleRenameManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized RoleRenameManager getInstance(Context context) {
        if (instance == null) {
            instance = new RoleRenameManager(context);
        }
        return instance;
    }

    public void sendRoleRename(HashMap params) {
        HashMap<String, String> data = new HashMap<>();
        data.put("role_id", (String) params.get("roleId"));
        data.put("role_name", (String) params.get("roleName"));
        data.put("server_id", (String) params.get("serverId"));
        data.put("server_name", (String) params.get("serverName"));
        OnLineManager.getInstance().sendMessage(context, LevelUpManager.buildMessage(context, "role_rename", data));
    }
}
