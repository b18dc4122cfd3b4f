/*
 * Turns a cancel of the game exit dialog into onCancelExit on the dialog's listener, and does
 * nothing when no listener is set.
 */
package com.ck.module.exit;

import android.content.DialogInterface;

class GameExitCancelListener implements DialogInterface.OnCancelListener {

    final GameRecommendExitDialog dialog;

    GameExitCancelListener(GameRecommendExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (dialog.listener != null) {
            dialog.listener.onCancelExit();
        }
    }

}
