package com.ck.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The visitor upgrade in the user centre: a temporary account (reg_type "3") opens the visitor
 * pages from the settings' switch-account row and takes a name and password of its own.
 */
public class VisitorUpgradeTest extends GameTestBase {

    /**
     * A temporary account logs in and opens the user centre; at 更多, 设置, switching account warns
     * a visitor, who chooses to bind and then to bind an account name: its page opens.
     */
    private void openBindAccountOfAVisitor() {
        server.makeNextAccountTemporary();
        openSettings();
        click("rsdk_fw_switch_account_rl");
        await(() -> shown("rsdk_fw_ba_a_switch_btn"));
        click("rsdk_fw_ba_a_bind_btn");
        await(() -> shown("rsdk_fw_ba_a_bind_account_tv"));
        click("rsdk_fw_ba_a_bind_account_tv");
        await(() -> shown("rsdk_fw_ba_a_bind_phone_tv"));
    }

    @Test
    public void aVisitorTakesANameAndPasswordAndLogsInWithThemNextTime() {
        openBindAccountOfAVisitor();
        type("rsdk_fw_ba_p_p_et", "hero2024");
        click("rsdk_fw_ba_a_next_btn");
        await(() -> shown("rsdk_fw_ba_p_pwd_confirm_et"));
        type("rsdk_fw_ba_p_pwd_et", "brave789");
        type("rsdk_fw_ba_p_pwd_confirm_et", "brave789");
        click("rsdk_fw_ba_p_bind_btn");
        await(() -> shown("rsdk_common_tl_confirm2"));
        assertEquals("账号绑定成功，请重新登录游戏！", this.<TextView>view("rsdk_common_tl_content_tv").getText().toString());
        assertEquals(1, served("POST /api/user/vis_to_acc -> 200 alice01 is now hero2024").size());
        click("rsdk_common_tl_confirm2");
        awaitResult("onLogoutSuccess");
        game.results.clear();
        game.login();
        await(() -> shown("rsdk_user_ls_login_btn"));
        assertEquals("hero2024", this.<TextView>view("rsdk_user_item_text_uname").getText().toString());
        click("rsdk_user_ls_login_btn");
        // after a logout the game's next login goes the switch way and is told as a switch
        String result = awaitResultAsTimePasses("onUserSwitchSuccess");
        assertTrue(result, result.contains("vname=hero2024"));
        assertEquals(1, served("POST /api/user/login -> 200 login hero2024").size());
    }

    @Test
    public void anEmptyAccountNameIsToldWithoutARequest() {
        openBindAccountOfAVisitor();
        click("rsdk_fw_ba_a_next_btn");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请出入您的账号名！", ShadowToast.getTextOfLatestToast());
        assertTrue(served("GET /api/user/query_bind").isEmpty());
        assertTrue(shown("rsdk_fw_ba_a_bind_phone_tv"));
    }
}
