/*
 * Drives the user centre that a logged-in player opens from the float ball, finding views by
 * resource name and waiting on the server log for each page's request. Each test starts from
 * openUserCentre and follows one page: the side menu, the settings logout, the nickname, phone
 * binding, password change, the QQ link, or the service page, whose web bridge is called by
 * reflection. Several tests assert that exactly one matching request was served, so a page that
 * resends would also fail.
 */
package com.ck.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.msdk.CkSDK;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The float ball and the user centre after a login (J14): the ball, its side menu and the pages
 * reached from it, each sending its request to the server and showing the answer; and the logout
 * started there (J5).
 */
public class UserCentreTest extends GameTestBase {

    /** A page's loading overlay is shown somewhere under this view. */
    private boolean loading(View view) {
        // The overlay's id is looked up by name in the game's resources. isShown holds only while
        // the view and every ancestor are visible, so a hidden parent counts as not loading.
        int overlay = ResourceUtils.getIdId("rsdk_fw_bv_loading_rl", game);
        return find(view, v -> v.getId() == overlay && v.isShown()) != null;
    }

    @Test
    public void afterLoginTheFloatBallOpensTheUserCentre() {
        openUserCentre();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("alice01", this.<TextView>view("rsdk_fw_acl_name_tv").getText().toString());
        // Each side-menu label must be found by its text under the side list.
        for (String item : new String[] {"我的", "礼包", "客服", "更多"}) {
            assertTrue(item, withText(view("rsdk_fw_ml_side_ll"), item) != null);
        }
        awaitServed("POST /api/user/get_extra_info -> 200", 1);
    }

    @Test
    public void switchingAccountInTheSettingsLogsOutToTheGame() {
        openUserCentre();
        openSettings();
        click("rsdk_fw_switch_account_rl");
        awaitResult("onLogoutSuccess");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The logout also removes the float ball.
        assertNull(floatBall());
    }

    @Test
    public void theProfilePageSavesANewNickname() {
        openUserCentre();
        click("rsdk_fw_acl_name_tv");
        await(() -> shown("rsdk_fw_adl_nick_name_ll"));
        click("rsdk_fw_adl_nick_name_ll");
        await(() -> shown("rsdk_fw_snn_name_et"));
        type("rsdk_fw_snn_name_et", "Hero");
        click("rsdk_fw_snn_save_btn");
        // contentEquals compares the TextView's CharSequence with the new name, so the wait ends
        // once the profile shows it.
        await(() -> shown("rsdk_fw_adl_nick_name_tv")
                && "Hero".contentEquals(this.<TextView>view("rsdk_fw_adl_nick_name_tv").getText()));
        assertEquals(1, served("POST /api/user/up_nickname -> 200 nickname of alice01: Hero").size());
    }

    @Test
    public void accountSafetyBindsAPhoneWithItsSmsCode() {
        openUserCentre();
        click("rsdk_fw_acl_account_safe_ll");
        await(() -> shown("rsdk_fw_as_ml_phone_rl"));
        click("rsdk_fw_as_ml_phone_rl");
        await(() -> shown("rsdk_fw_as_b_v_tv"));
        // The current password is asked for before a phone number can be entered.
        type("rsdk_fw_as_b_v_tv", "secret123");
        click("rsdk_fw_as_b_v_next_btn");
        await(() -> shown("rsdk_fw_as_b_b_p_et"));
        type("rsdk_fw_as_b_b_p_et", "13900139000");
        // Requests an SMS code for the number; the server keeps it for the next line to read.
        click("rsdk_fw_as_b_b_c_btn");
        await(() -> server.smsCode("13900139000") != null);
        type("rsdk_fw_fw_as_b_b_c_tv", server.smsCode("13900139000"));
        click("rsdk_fw_as_b_b_c_next_btn");
        await(() -> shown("rsdk_fw_as_b_s_ll"));
        assertEquals(1, served("POST /api/user/bind_mobile -> 200 13900139000 for alice01").size());
    }

    @Test
    public void changingThePasswordChecksTheOldOneAndSavesTheNew() {
        openUserCentre();
        click("rsdk_fw_acl_modify_pwd_ll");
        await(() -> shown("rsdk_fw_pc_v_tv"));
        type("rsdk_fw_pc_v_tv", "secret123");
        click("rsdk_fw_pc_v_next_btn");
        await(() -> shown("rsdk_fw_cp_c_p_et"));
        type("rsdk_fw_cp_c_p_et", "newpass2");
        type("rsdk_fw_cp_c_pa_et", "newpass2");
        click("rsdk_fw_cp_c_save_btn");
        await(() -> shown("rsdk_fw_cp_s_ll"));
        // The check of the old password and the save of the new one must each be served exactly
        // once.
        assertEquals(1, served("POST /api/user/ch_pwd -> 200 for alice01").size());
        assertEquals(1, served("POST /api/user/up_pwd -> 200 for alice01").size());
    }

    @Test
    public void linkingQqShowsTheLinkedQqUser() {
        openUserCentre();
        click("rsdk_fw_acl_account_safe_ll");
        await(() -> shown("rsdk_fw_as_ml_associated_rl"));
        click("rsdk_fw_as_ml_associated_rl");
        // the page has loaded the links once its loading overlay is down, as a player sees it
        awaitServed("POST /api/user/third_bind_info", 1);
        // The click waits until the QQ row is shown and no loading overlay is visible anywhere in
        // the dialog.
        await(() -> shown("rsdk_fw_associated_qq_go") && !loading(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        click("rsdk_fw_associated_qq_go");
        // the row shows the linked user once the link is answered
        await(() -> shown("rsdk_fw_associated_qq_name")
                && "QQ test user".contentEquals(this.<TextView>view("rsdk_fw_associated_qq_name").getText()));
        assertEquals(1, served("POST /api/user/third_bind -> 200 QQ for alice01").size());
    }

    @Test
    public void anIssueSubmittedOnTheServicePageReachesTheGamesListener() throws Exception {
        List<String> issues = new ArrayList<>();
        openUserCentre();
        // The listener is set before the service page opens, so it is in place when the bridge is
        // called.
        CkSDK.getInstance().setServiceIssueListener(issue -> issues.add(issue.getContent()));
        tap("客服");
        await(() -> webViewIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        // the page calls its bridge as a web view does, by the method's name
        Object bridge = shadowOf(webViewIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()))
                .getJavascriptInterface("ThirdSdkWeb");
        // setAccessible lets the reflective call go through even if the bridge's class is not
        // public.
        Method submit = bridge.getClass().getMethod("serviceIssueSubmit", String.class);
        submit.setAccessible(true);
        submit.invoke(bridge, "{\"title\":\"lost gems\"}");
        await(() -> !issues.isEmpty());
        // The JSON string given to the bridge comes back unchanged as the issue's content.
        assertEquals("{\"title\":\"lost gems\"}", issues.get(0));
    }
}
