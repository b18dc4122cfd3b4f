/*
 * Picks one of three exit dialogs from the static fields of the exit config AppConfig and routes
 * the user's choice back to the caller. showExitDialog stores the caller's RSActionCallback in
 * callback before any dialog exists, and the ExitCallbackFor objects read that field when a button
 * is pressed, so it must be set first. Confirm becomes onSuccess with an empty Bundle, and cancel
 * becomes onCancel with a fixed message.
 */
package com.ck.module.exit;

import android.content.Context;
import android.text.TextUtils;

import com.ck.framework.callback.RSActionCallback;
import com.ck.framework.view.dialog.BounceEnter.BounceBottomEnter;
import com.ck.framework.view.dialog.ZoomExit.ZoomOutExit;
import com.ck.module.dialog.ExitDialog;
import com.ck.module.quit.config.AppConfig;
import com.ck.module.quit.model.GameItem;

import java.util.List;

/**
 * 不同退出对话框管理者
 */
public class ExitDialogManager {

    private Context context;
    /**
     * Package-visible so the ExitCallbackFor classes can reach it, and replaced on every
     * showExitDialog call.
     */
    RSActionCallback callback;

    public ExitDialogManager(Context context) {
        this.context = context;
    }

    public void clearState() {

    }

    private void showNormalExitDialog() {
        final NormalExitDialog dialog = new NormalExitDialog(context, new ExitCallbackForNormal(this));
        dialog.showAnim(new BounceBottomEnter())
                .dismissAnim(new ZoomOutExit())
                .dimEnabled(true)
                .show();
    }

    private void showGameExitDialog() {
        final GameRecommendExitDialog dialog = new GameRecommendExitDialog(context, new ExitCallbackForGame(this));
        dialog.showAnim(new BounceBottomEnter())
                .dismissAnim(new ZoomOutExit())
                .dimEnabled(true)
                .show();
    }

    private void showRecommendDialog() {
        final ExitDialog dialog = new ExitDialog(context, new ExitCallbackForRecommend(this));
        dialog.dimEnabled(true)
                .show();
    }

    //外面调
    public void showExitDialog(RSActionCallback callback) {
        this.callback = callback;
        // A null or empty type falls back to the recommend dialog.
        if (TextUtils.isEmpty(AppConfig.type)) {
            showRecommendDialog();
        } else {
            // A type other than "normal" or "game" falls back to the recommend dialog.
            if (AppConfig.type.equals("normal")) { // 普通界面
                // The normal dialog needs title, url and a non-null normalItems. Its setup also
                // reads entries 0 to 2, so the list must hold at least three.
                if (!TextUtils.isEmpty(AppConfig.title) &&
                        !TextUtils.isEmpty(AppConfig.url) &&
                        AppConfig.normalItems != null &&
                        AppConfig.normalItems.size() >= 3) {
                    showNormalExitDialog();
                } else {
                    showRecommendDialog();
                }
            } else if (AppConfig.type.equals("game")) { //游戏界面
                List<GameItem> list = AppConfig.gameItems;
                // A gameItems that is null or holds fewer than three entries falls back to the
                // recommend dialog, because the game dialog reads indices 0 to 2.
                if(list == null || list.size() < 3){
                    showRecommendDialog();
                } else {
                    showGameExitDialog();
                }
            } else {
                showRecommendDialog();
            }
        }
    }
}
