/*
 * Opens the SDK's exit dialog from the game once init is done behind the install check, presses
 * one of its two buttons, and checks the outcome line reported to the game and that the dialog
 * closed.
 */
package com.ck.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import com.ck.module.dialog.ExitDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ExitTest extends GameTestBase {

    private Dialog openTheExitDialog() {
        startBehindTheInstallCheck();
        game.exit();
        // The exit dialog shows asynchronously, so its arrival is waited for.
        await(() -> ShadowDialog.getLatestDialog() instanceof ExitDialog);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void confirmingTheExitDialogExitsTheGame() {
        Dialog dialog = openTheExitDialog();
        view("rsdk_btn_exit_confirm_exit").performClick();
        // The prefix matches either outcome line, so the equality tells which one arrived.
        assertEquals("onExitGameSuccess", awaitResult("onExitGame"));
        // Either button closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void continuingTheGameReportsTheExitFailed() {
        Dialog dialog = openTheExitDialog();
        view("rsdk_btn_exit_continue_game").performClick();
        assertEquals("onExitGameFail", awaitResult("onExitGame"));
        assertFalse(dialog.isShowing());
    }
}
