/*
 * Click handler for the first game slot. It logs quit_game_button1 and then opens a common web
 * page at the extra value of gameItems entry 0, which must exist.
 */
package com.ck.module.exit;

import android.view.View;

import com.ck.framework.util.DialogUtil;
import com.ck.module.quit.config.AppConfig;
import com.ck.module.track.TrackManager;

class GameOneClickListener implements View.OnClickListener {

    final GameRecommendExitDialog dialog;

    GameOneClickListener(GameRecommendExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        TrackManager.nodeLog(dialog.mContext, "quit_game_button1");
        DialogUtil.openWebPage(
                dialog.mContext, AppConfig.gameItems.get(0).getExtra(), "web_type_common");
    }

}
