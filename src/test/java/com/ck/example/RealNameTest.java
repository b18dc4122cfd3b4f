/*
 * Checks real-name verification after a login. The form opened by showCertificationPage sends a
 * name and id number and reports the player's age to the game's callback. getCertificationInfo
 * later repeats the verified state, and closing the form unverified reports a failure. Each
 * callback writes one line into results, which the tests wait on and compare by position.
 */
package com.ck.example;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import com.ck.framework.callback.RSResultCallback;
import com.ck.module.dialog.IdVerifyDialog;
import com.ck.msdk.CkSDK;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Real-name verification (showCertificationPage) after login, in the SDK's form. */
public class RealNameTest extends GameTestBase {
    private final List<String> results = new ArrayList<>();
    /**
     * Turns each SDK answer into one line, with the age taken from rs_verify_code and the
     * in-progress flag from rs_verifying.
     */
    private final RSResultCallback certification = new RSResultCallback() {
        @Override
        public void onSuccess(Bundle result) {
            results.add("onSuccess: age " + result.getInt("rs_verify_code") + ", verifying " + result.getBoolean("rs_verifying"));
        }

        @Override
        public void onFail(String msg) {
            results.add("onFail: " + msg);
        }
    };

    private void openTheForm() {
        startBehindTheInstallCheck();
        logInThroughTheSdk();
        CkSDK.getInstance().showCertificationPage(certification);
        await(() -> ShadowDialog.getLatestDialog() instanceof IdVerifyDialog);
    }

    /** The form filled with a name and the id number of someone born on 2000-01-01, and sent. */
    private void verify() {
        openTheForm();
        this.<TextView>view("rsdk_common_vi_name_input_et").setText("张三");
        this.<TextView>view("rsdk_common_vi_id_input_et").setText("110105200001010016");
        view("rsdk_common_vi_verify_now_btn").performClick();
        // The click is answered asynchronously, so the test waits for the callback line.
        await(() -> !results.isEmpty());
    }

    /**
     * Counts full years from the birth date in the id number to today, so the expected age moves
     * with the day the test runs.
     */
    private static final int AGE = Period.between(LocalDate.of(2000, 1, 1), LocalDate.now()).getYears();

    @Test
    public void aNameAndIdNumberVerifyThePlayerAndTheGameGetsTheAge() {
        verify();
        assertEquals("onSuccess: age " + AGE + ", verifying false", results.get(0));
    }

    @Test
    public void afterVerifyingTheQueryGivesTheVerifiedState() {
        verify();
        CkSDK.getInstance().getCertificationInfo(certification);
        // The query adds a second line, and results.get(1) is its answer.
        await(() -> results.size() == 2);
        assertEquals("onSuccess: age " + AGE + ", verifying false", results.get(1));
    }

    @Test
    public void closingTheFormUnverifiedTellsTheGameNotVerified() {
        openTheForm();
        view("rsdk_common_iv_btn_close_or_switch").performClick();
        await(() -> !results.isEmpty());
        assertEquals("onFail: 未实名", results.get(0));
    }
}
