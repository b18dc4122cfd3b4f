package com.ck.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ck.module.account2.AccountConfig;
import com.ck.plugin.components.CommonWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The visitor upgrade in the user centre: a temporary account (reg_type "3") opens the visitor
 * pages from the settings' switch-account row and takes a name and password of its own.
 */
public class VisitorUpgradeTest extends GameTestBase {

    /** A temporary account logs in and opens the user centre, then its page to bind a name. */
    private void openBindAccountOfAVisitor() {
        server.makeNextAccountTemporary();
        openUserCentre();
        openBindAccount();
    }

    /**
     * At 更多, 设置 of the open user centre, switching account warns a visitor, who chooses to bind
     * and then to bind an account name: its page opens.
     */
    private void openBindAccount() {
        openSettings();
        click("rsdk_fw_switch_account_rl");
        await(() -> shown("rsdk_fw_ba_a_switch_btn"));
        click("rsdk_fw_ba_a_bind_btn");
        await(() -> shown("rsdk_fw_ba_a_bind_account_tv"));
        click("rsdk_fw_ba_a_bind_account_tv");
        await(() -> shown("rsdk_fw_ba_a_bind_phone_tv"));
    }

    /**
     * alice01 registers, then the game switches to bob02, a temporary account, who enters alice01
     * on the page to bind a name and types a password on the page for a registered account.
     */
    private void bindAVisitorToAlice01With(String password) {
        startBehindTheInstallCheck();
        logInThroughTheSdk();
        server.makeNextAccountTemporary();
        switchToAnotherWayIn();
        register("bob02", "secret456");
        awaitResultAsTimePasses("onUserSwitchSuccess");
        openSideMenu();
        openBindAccount();
        type("rsdk_fw_ba_p_p_et", "alice01");
        click("rsdk_fw_ba_a_next_btn");
        await(() -> shown("rsdk_fw_ba_a_find_pwd_tv"));
        type("rsdk_fw_ba_p_pwd_et", password);
        click("rsdk_fw_ba_p_bind_btn");
    }

    /** The success tips of the bind that the stand-in served, then the logout and the next login. */
    private void confirmTheBindAndLogInAgain(String bind) {
        await(() -> shown("rsdk_common_tl_confirm2"));
        assertEquals("账号绑定成功，请重新登录游戏！", this.<TextView>view("rsdk_common_tl_content_tv").getText().toString());
        assertEquals(1, served(bind).size());
        click("rsdk_common_tl_confirm2");
        awaitResult("onLogoutSuccess");
        game.results.clear();
        game.login();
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
        confirmTheBindAndLogInAgain("POST /api/user/vis_to_acc -> 200 alice01 is now hero2024");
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

    @Test
    public void aVisitorBindsToARegisteredAccountWithItsPasswordAndLogsInWithItNextTime() {
        bindAVisitorToAlice01With("secret123");
        confirmTheBindAndLogInAgain("POST /api/user/vis_to_acc -> 200 bob02 is bound to alice01");
        openAccountLoginOfAlice01();
        type("rsdk_user_login_user_pwd_et", "secret123");
        click("rsdk_user_login_login_btn");
        String result = awaitResultAsTimePasses("onUserSwitchSuccess");
        assertTrue(result, result.contains("vname=alice01") && result.contains("uid=100001"));
    }

    @Test
    public void aWrongPasswordOfTheRegisteredAccountIsToldAndTheVisitorStaysTemporaryAndCanFindThePassword() {
        bindAVisitorToAlice01With("guess000");
        await(() -> !served("POST /api/user/vis_to_acc -> 1102 wrong password").isEmpty());
        await(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown("rsdk_fw_ba_a_find_pwd_tv"));
        assertTrue(AccountConfig.isTempAccount);
        click("rsdk_fw_ba_a_find_pwd_tv");
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals("https://m.sdkvendor.example/dist/mine/findPwd", started.getStringExtra(CommonWebActivity.WEB_URL));
    }
}
