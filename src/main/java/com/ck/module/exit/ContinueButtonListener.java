/*
 * Continue button of the game dialog. It logs quit_game_button_continue, calls onCancelExit on the
 * dialog's listener, which must not be null, and then dismisses the dialog.
 */
package com.ck.module.exit;

import android.view.View;

import com.ck.module.track.TrackManager;

class ContinueButtonListener implements View.OnClickListener {

    final GameRecommendExitDialog dialog;

    ContinueButtonListener(GameRecommendExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        TrackManager.nodeLog(dialog.mContext, "quit_game_button_continue");
        dialog.listener.onCancelExit();
        dialog.dismiss();

    }

}
