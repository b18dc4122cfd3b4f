package com.ck.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The game's account switch (J4) and finding a lost password from the login dialog, both started
 * by a logged-in player through the game's userSwitch.
 */
public class AccountTest extends GameTestBase {

    /** Logs in with a phone number and the SMS code sent to it: the account has that phone bound. */
    private void logInWithPhone(String mobile) {
        game.login();
        await(() -> shown("rsdk_user_main_login_next_btn"));
        type("rsdk_user_main_login_user_name_et", mobile);
        click("rsdk_user_main_login_ra_agree_ibtn");
        click("rsdk_user_main_login_next_btn");
        await(() -> server.smsCode(mobile) != null && shown("rsdk_authcode_layout_ed"));
        type("rsdk_authcode_layout_ed", server.smsCode(mobile));
        // The login result can come after delayed posts on the main looper, so time is let pass
        // while waiting.
        awaitResultAsTimePasses("onLoginSuccess");
    }

    @Test
    public void switchingAccountLogsAnotherAccountIn() {
        startBehindTheInstallCheck();
        logInThroughTheSdk();
        switchToAnotherWayIn();
        // Registers a second account on the main login page that switchToAnotherWayIn left open;
        // the switch result must then carry uname=bob02.
        register("bob02", "secret456");
        String result = awaitResultAsTimePasses("onUserSwitchSuccess");
        assertTrue(result, result.contains("uname=bob02"));
    }

    @Test
    public void aLostPasswordIsResetThroughTheBoundPhoneAndThenLogsIn() {
        startBehindTheInstallCheck();
        logInWithPhone("13800138000");
        switchToAnotherWayIn();
        click("rsdk_user_main_login_rastar_btn");
        await(() -> shown("rsdk_user_login_tips_findpw_tv"));
        click("rsdk_user_login_tips_findpw_tv");
        await(() -> shown("rsdk_user_fpm_name_et"));
        type("rsdk_user_fpm_name_et", "13800138000");
        click("rsdk_user_fpm_confirm_account_btn");
        await(() -> server.smsCode("13800138000") != null && shown("rsdk_pwd_verify_layout_ed"));
        type("rsdk_pwd_verify_layout_ed", server.smsCode("13800138000"));
        await(() -> shown("rsdk_user_fps_confirm_btn"));
        // Both fields of the reset page get the same new password.
        type("rsdk_user_fps_old_et", "newpass1");
        type("rsdk_user_fps_phone_pwd_et", "newpass1");
        click("rsdk_user_fps_confirm_btn");
        await(() -> shown("rsdk_user_login_login_btn"));
        // Exactly one password update for this number was served before the player logs in with
        // the new password.
        assertEquals(1, served("POST /api/user/up_pwd -> 200 for 13800138000").size());
        type("rsdk_user_login_user_pwd_et", "newpass1");
        click("rsdk_user_login_login_btn");
        // The flow began as a switch, so the login after the reset reports through
        // onUserSwitchSuccess, naming the phone number as vname.
        String result = awaitResultAsTimePasses("onUserSwitchSuccess");
        assertTrue(result, result.contains("vname=13800138000"));
        assertEquals(1, served("POST /api/user/login -> 200 login 13800138000").size());
    }
}
