/*
 * Drives the SDK's own-account login flows by typing into and clicking its views by resource name,
 * then waiting for the game's callback line or for requests in the server log. Each test starts
 * behind the install check. The registered-player helper runs a whole first login before the
 * second one that the password tests use. Results are matched by text: uname after a registration,
 * and vname after an account or phone login.
 */
package com.ck.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.ck.msdk.CkSDK;

import java.time.Clock;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The own-account login (J3): each way in through the SDK's login screens, and the next start. */
public class LoginTest extends GameTestBase {

    /**
     * A player who registered logs in again: at the welcome bar of the next login they switch, take
     * another way in and open the account login page.
     */
    private void openAccountLoginOfARegisteredPlayer() {
        startBehindTheInstallCheck();
        game.login();
        register("alice01", "secret123");
        awaitResultAsTimePasses("onLoginSuccess");
        // Clears the first login's lines, so the next awaited onLoginSuccess can only come from
        // the second login.
        game.results.clear();
        // the player comes back later: a second login within 300 ms is refused as too fast
        long later = Clock.systemUTC().millis() + 300;
        // await polls the system clock, so this ends only once more than 300 ms of wall time have
        // passed since the first login's result.
        await(() -> Clock.systemUTC().millis() > later);
        game.login();
        await(() -> shown("rsdk_user_wl_user_switch"));
        click("rsdk_user_wl_user_switch");
        openAccountLoginOfAlice01();
    }

    @Test
    public void registerLogsTheNewAccountIn() {
        startBehindTheInstallCheck();
        game.login();
        register("alice01", "secret123");
        String result = awaitResultAsTimePasses("onLoginSuccess");
        assertTrue(result, result.contains("uname=alice01"));
        assertFalse(served("POST /api/user/account_reg -> 200").isEmpty());
        // The SDK keeps the logged-in uid; the same 100001 is expected after one-tap, QQ and the
        // next start.
        assertEquals("100001", CkSDK.getInstance().getSdkUserUid());
    }

    @Test
    public void aRegisteredAccountLogsInWithItsPassword() {
        openAccountLoginOfARegisteredPlayer();
        type("rsdk_user_login_user_pwd_et", "secret123");
        click("rsdk_user_login_login_btn");
        String result = awaitResultAsTimePasses("onLoginSuccess");
        assertTrue(result, result.contains("vname=alice01"));
    }

    @Test
    public void anEmptyPasswordIsToldWithoutARequest() {
        openAccountLoginOfARegisteredPlayer();
        type("rsdk_user_login_user_pwd_et", "");
        // Counted before the click, so an unchanged count afterwards shows that the empty password
        // sent no captcha init.
        int captchas = served("POST /api/captcha/capt_init").size();
        click("rsdk_user_login_login_btn");
        // The toast is posted to the main looper, so its queue is run before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        assertEquals(captchas, served("POST /api/captcha/capt_init").size());
        // No callback of any kind, neither success nor failure, reaches the game.
        assertTrue(game.results.toString(), game.results.isEmpty());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        openAccountLoginOfARegisteredPlayer();
        type("rsdk_user_login_user_pwd_et", "not-it");
        click("rsdk_user_login_login_btn");
        // The toast text comes from the server's answer, which the log records with code 1102.
        await(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(served("POST /api/user/login -> 1102").isEmpty());
        assertFalse(game.results.toString(), game.results.stream().anyMatch(line -> line.startsWith("onLoginSuccess")));
    }

    @Test
    public void aPhoneNumberLogsInWithTheSmsCode() {
        startBehindTheInstallCheck();
        game.login();
        await(() -> shown("rsdk_user_main_login_next_btn"));
        type("rsdk_user_main_login_user_name_et", "13800138000");
        // The agreement box is ticked before next, as it is before the platform login below.
        click("rsdk_user_main_login_ra_agree_ibtn");
        click("rsdk_user_main_login_next_btn");
        // Waits both for the server to have issued a code for the number and for the code field to
        // appear. After the code is typed, no button is clicked before success is awaited.
        await(() -> server.smsCode("13800138000") != null && shown("rsdk_authcode_layout_ed"));
        type("rsdk_authcode_layout_ed", server.smsCode("13800138000"));
        String result = awaitResultAsTimePasses("onLoginSuccess");
        assertTrue(result, result.contains("vname=13800138000"));
    }

    @Test
    public void oneTapLogsTheSimsNumberIn() {
        // With a one-click key offered, login reaches success with no typing or clicks at all.
        server.offerOneClickLogin("example-number-auth-key");
        startBehindTheInstallCheck();
        game.login();
        String result = awaitResultAsTimePasses("onLoginSuccess");
        assertTrue(result, result.contains("uid=100001"));
        assertFalse(served("POST /api/user/one_click_login -> 200").isEmpty());
    }

    @Test
    public void qqSignInLogsItsAccountIn() {
        startBehindTheInstallCheck();
        game.login();
        await(() -> shown("rsdk_user_main_login_platform_btn"));
        click("rsdk_user_main_login_platform_btn");
        await(() -> shown("rsdk_user_login_platform_btn2"));
        click("rsdk_user_login_platform_ra_agree_ibtn");
        click("rsdk_user_login_platform_btn2");
        String result = awaitResultAsTimePasses("onLoginSuccess");
        assertTrue(result, result.contains("uid=100001"));
        assertFalse(served("POST /api/user/third_login -> 200").isEmpty());
    }

    @Test
    public void theNextStartLogsTheSavedAccountInAgain() {
        startBehindTheInstallCheck();
        game.login();
        register("alice01", "secret123");
        awaitResultAsTimePasses("onLoginSuccess");
        // After the restart, the saved account is shown on the welcome bar and logged in again
        // through the login request, with nothing typed.
        restartGame();
        startBehindTheInstallCheck();
        game.login();
        await(() -> shown("rsdk_user_wl_user_msg"));
        assertEquals("alice01", this.<TextView>view("rsdk_user_wl_user_msg").getText().toString());
        String again = awaitResultAsTimePasses("onLoginSuccess");
        assertTrue(again, again.contains("uid=100001"));
        assertFalse(served("POST /api/user/login -> 200").isEmpty());
    }

    @Test
    public void anAppThatNeedsActivationStopsTheLoginAtTheCodeDialogAndARefusedCodeLogsNoOneIn() {
        server.requireActivation();
        startBehindTheInstallCheck();
        game.login();
        register("alice01", "secret123");
        // Registering leads to the activation code dialog instead of a login result.
        await(() -> shown("rsdk_common_al_input_et"));
        type("rsdk_common_al_input_et", "BETA-0001");
        click("rsdk_common_al_qq_tv");
        await(() -> !served("POST /api/user/do_active").isEmpty());
        await(() -> "activation code not valid".equals(ShadowToast.getTextOfLatestToast()));
        // The code dialog stays up after the refusal, so the player can try another code.
        assertTrue(shown("rsdk_common_al_input_et"));
        assertFalse(game.results.toString(), game.results.stream().anyMatch(line -> line.startsWith("onLoginSuccess")));
    }
}
