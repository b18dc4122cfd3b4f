package com.ck.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.ck.framework.callback.RSPolicyResult;
import com.ck.msdk.CkSDK;
import com.ck.msdk.core.MsdkManager;
import com.ck.module.dialog.UserProtocolDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Consent (showPrivacyPolicy): the install check, then the agreement the server asks for. */
public class ConsentTest extends GameTestBase {
    private final List<Integer> policyResults = new ArrayList<>();
    /**
     * Each result the SDK reports is appended here, in order.
     */
    private final RSPolicyResult policyResult = policyResults::add;

    @Test
    public void theInstallCheckStopsTheConsentOfAnUnsignedApp() {
        // Lets the install check raised at init show, so it can be told apart from the dialog
        // showPrivacyPolicy opens.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog initCheck = ShadowAlertDialog.getLatestAlertDialog();
        CkSDK.getInstance().showPrivacyPolicy(game, "https://game.example/privacy", policyResult);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // showPrivacyPolicy must open a new alert, not merely leave the init one up.
        assertNotSame(initCheck, dialog);
        // The message the SDK shows for an app its install check refuses, compared verbatim.
        assertEquals("非正版应用", shadowOf(dialog).getMessage().toString());
        // The policy callback is never called while the check refuses.
        assertTrue(policyResults.isEmpty());
    }

    @Test
    public void behindTheCheckTheAgreementTheServerAsksForIsShownAndAgreed() throws Exception {
        server.askForAgreement();
        checkPolicy();
        await(() -> ShadowDialog.getLatestDialog() instanceof UserProtocolDialog);
        assertEquals("User agreement", this.<TextView>view("rsdk_user_protocol_title").getText().toString());
        assertEquals(server.baseUrl() + "/web/agreement", loadedPage());
        view("rsdk_user_protocol_tv_confirm").performClick();
        await(() -> !policyResults.isEmpty());
        // Confirming the agreement reports 0.
        assertEquals(Integer.valueOf(0), policyResults.get(0));
    }

    /**
     * What applyPolicy goes on to once the install check lets it through and no agreement is
     * stored yet: the network check, the status and the agreement requests.
     */
    private void checkPolicy() throws Exception {
        // checkPolicy is private, so it is looked up as declared and made accessible before being
        // called on the facade's manager.
        Method check = MsdkManager.class.getDeclaredMethod("checkPolicy", Context.class, RSPolicyResult.class);
        check.setAccessible(true);
        check.invoke(manager(), game, policyResult);
    }
}
