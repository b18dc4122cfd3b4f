/*
 * Exit button of the game dialog. It logs quit_game_button_quit, calls onConfirm on the dialog's
 * listener, which must not be null, and then dismisses the dialog.
 */
package com.ck.module.exit;

import android.view.View;

import com.ck.module.track.TrackManager;

class ExitButtonListener implements View.OnClickListener {

    final GameRecommendExitDialog dialog;

    ExitButtonListener(GameRecommendExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        TrackManager.nodeLog(dialog.mContext, "quit_game_button_quit");
        dialog.listener.onConfirm();
        dialog.dismiss();
    }

}
