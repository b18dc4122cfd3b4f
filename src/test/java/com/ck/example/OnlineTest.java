package com.ck.example;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ck.module.dialog.OutlineTipsDialog;
import com.ck.module.online.OnLineManager;
import com.ck.msdk.CkSDK;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The online socket: a role entering the game goes online, and the server's minors limit ends play. */
public class OnlineTest extends GameTestBase {

    /** The game's process ends: the socket closes and the online session goes with it. */
    @After
    public void goOffline() {
        OnLineManager.getInstance().dispose(null);
        OnLineManager.instance = null;
    }

    /** A logged-in player's role enters the game; the SDK answers the server's connect with its start of the play time. */
    private void goOnline() {
        startBehindTheInstallCheck();
        logInThroughTheSdk();
        game.roleEnterGame();
        awaitServed("WS message start_record_app_duration -> 200", 1);
    }

    /** A chat line of the game, with each field that submitChatData checks. */
    private static HashMap<String, String> chatLine(String message) {
        HashMap<String, String> chat = new HashMap<>();
        chat.put("where", "world");
        chat.put("guild_id", "g1");
        chat.put("message", message);
        chat.put("role_level", "12");
        chat.put("vip", "1");
        chat.put("pay", "6");
        chat.put("chat_timestamp", "1766000000");
        return chat;
    }

    @Test
    public void aRoleEnteringTheGameGoesOnlineAndTheMinorsLimitShowsTheOfflineTips() {
        goOnline();
        assertEquals(1, server.notifyMinorsLimit("今日游戏时间已用完"));
        await(() -> ShadowDialog.getLatestDialog() instanceof OutlineTipsDialog);
        assertEquals("今日游戏时间已用完", this.<TextView>view("rsdk_common_outline_content").getText().toString());
        awaitServed("WS message receive_fcm_minors_limit -> 200", 1);
    }

    @Test
    public void aChatLineReachesTheServerAndOneMissingAFieldIsNotSent() {
        goOnline();
        HashMap<String, String> noGuild = chatLine("hello");
        noGuild.put("guild_id", "");
        CkSDK.getInstance().sumitChatData(noGuild);
        CkSDK.getInstance().sumitChatData(chatLine("hello"));
        // both go out on the one socket in order, so the first would be served before the second
        awaitServed("WS message chat -> 200", 1);
        assertEquals(1, served("WS message chat").size());
    }

    @Test
    public void theGameResumingAfterAPauseStartsThePlayTimeAgain() {
        goOnline();
        controller.pause().resume();
        awaitServed("WS message start_record_app_duration -> 200", 2);
    }
}
