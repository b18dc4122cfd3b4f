/*
 * Click handler for the third game slot. It logs quit_game_button3 and then opens a common web
 * page at the extra value of gameItems entry 2, which must exist.
 */
package com.ck.module.exit;

import android.view.View;

import com.ck.framework.util.DialogUtil;
import com.ck.module.quit.config.AppConfig;
import com.ck.module.track.TrackManager;

class GameThreeClickListener implements View.OnClickListener {

    final GameRecommendExitDialog dialog;

    GameThreeClickListener(GameRecommendExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        TrackManager.nodeLog(dialog.mContext, "quit_game_button3");
        DialogUtil.openWebPage(
                dialog.mContext, AppConfig.gameItems.get(2).getExtra(), "web_type_common");
    }

}
