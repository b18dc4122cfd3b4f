/*
 * Exit dialog with three game slots and exit and continue buttons. onCreateView inflates the
 * layout by resource name and binds the views, and setUiBeforeShow, which needs those bindings,
 * fills the slots from AppConfig.gameItems entries 0, 1 and 2. It also attaches one small listener
 * object per slot and button, each holding this dialog and reaching back through mContext and the
 * package-visible listener field. show logs quit_game_index after the base dialog is shown.
 */
package com.ck.module.exit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.image.ImageLoader;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.view.dialog.BaseDialog;
import com.ck.module.quit.config.AppConfig;
import com.ck.module.track.TrackManager;

/**
 * 游戏推荐类型退出
 */
public class GameRecommendExitDialog extends BaseDialog<GameRecommendExitDialog> {

    /**
     * The exit and continue listeners call it directly, so it must be non-null when those buttons
     * are used. Only GameExitCancelListener allows null.
     */
    ExitListener listener;
    private LinearLayout contentLayout;
    private RelativeLayout gameOneLayout;
    private ImageView gameOneIcon;
    private TextView gameOneName;
    private TextView gameOneType;
    private RelativeLayout gameTwoLayout;
    private ImageView gameTwoIcon;
    private TextView gameTwoName;
    private TextView gameTwoType;
    private RelativeLayout gameThreeLayout;
    private ImageView gameThreeIcon;
    private TextView gameThreeName;
    private TextView gameThreeType;
    private Button exitButton;
    private Button continueButton;


    public GameRecommendExitDialog(Context context, ExitListener listener) {
        super(context, false);
        this.listener = listener;
    }

    /**
     * Only delegates. ExitButtonListener and ContinueButtonListener call it after they notify the
     * listener.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public View onCreateView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The layout and every view id are resolved by name at run time, so a renamed resource
        // fails only when the dialog is built, not at compile time.
        View root = inflater.inflate(ResourceUtils.getLayoutId("cksdk_exit_type_recommend_layout", mContext), null);
        contentLayout = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_r_content_ll", mContext));
        gameOneLayout = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_r_game_one_rl", mContext));
        gameOneIcon = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_r_game_one_icon_img", mContext));
        gameOneName = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_r_game_one_name_tv", mContext));
        gameOneType = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_r_game_one_type_tv", mContext));
        gameTwoLayout = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_r_game_two_rl", mContext));
        gameTwoIcon = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_r_game_two_icon_img", mContext));
        gameTwoName = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_r_game_two_name_tv", mContext));
        gameTwoType = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_r_game_two_type_tv", mContext));
        gameThreeLayout = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_r_game_three_rl", mContext));
        gameThreeIcon = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_r_game_three_icon_img", mContext));
        gameThreeName = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_r_game_three_name_tv", mContext));
        gameThreeType = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_r_game_three_type_tv", mContext));
        exitButton = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_r_exit_btn", mContext));
        continueButton = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_r_continue_btn", mContext));
        // An outside touch does not close the dialog. Other cancels, such as the back key, reach
        // GameExitCancelListener and become onCancelExit.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new GameExitCancelListener(this));
        return root;
    }

    @Override
    public void setUiBeforeShow() {
        // gameItems must hold at least three entries, because indices 0 to 2 are read without a
        // size check.
        gameOneLayout.setOnClickListener(new GameOneClickListener(this));
        gameOneName.setText(AppConfig.gameItems.get(0).getUrl());
        gameOneType.setText(AppConfig.gameItems.get(0).getImageUrl());
        // Icons load asynchronously. Each slot's callback sets the bitmap on success and leaves
        // the view unchanged on failure.
        ImageLoader.getInstance(mContext).load(
                AppConfig.gameItems.get(0).getSubtitle(), gameOneIcon, new GameOneIconLoadListener(this));
        gameTwoLayout.setOnClickListener(new GameTwoClickListener(this));
        gameTwoName.setText(AppConfig.gameItems.get(1).getUrl());
        gameTwoType.setText(AppConfig.gameItems.get(1).getImageUrl());
        ImageLoader.getInstance(mContext).load(
                AppConfig.gameItems.get(1).getSubtitle(), gameTwoIcon, new GameTwoIconLoadListener(this));
        gameThreeLayout.setOnClickListener(new GameThreeClickListener(this));
        gameThreeName.setText(AppConfig.gameItems.get(2).getUrl());
        gameThreeType.setText(AppConfig.gameItems.get(2).getImageUrl());
        ImageLoader.getInstance(mContext).load(
                AppConfig.gameItems.get(2).getSubtitle(), gameThreeIcon, new GameThreeIconLoadListener(this));
        // Exit and continue each notify the listener first and then dismiss the dialog.
        exitButton.setOnClickListener(new ExitButtonListener(this));
        continueButton.setOnClickListener(new ContinueButtonListener(this));
    }

    @Override
    public void show() {
        super.show();
        // The event is logged after super.show() returns.
        TrackManager.nodeLog(mContext, "quit_game_index");
    }

}
