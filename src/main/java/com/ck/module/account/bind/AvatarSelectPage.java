/*
 * Avatar picker. setupViews asks the AvatarEditor for options through loadDefaultAvatars and shows
 * loading. loadTags fills a four-column grid with the returned Tag list and hides loading. Tapping
 * a cell sends that Tag's value to updateAvatar. An answer carrying a token arrives in loadPageWith,
 * which logs a tracking node, stores the token in MenuConfig.insideJson, shows the message and
 * goes back. The avatars list is shared with the item listener, which indexes it by grid position.
 */
package com.ck.module.account.bind;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import com.ck.framework.util.DensityUtil;
import com.ck.framework.util.ResourceUtils;
import com.ck.module.floatball.BasePage;
import com.ck.module.account.listener.LoaderPresenter;
import com.ck.module.account.listener.LoaderView;
import com.ck.module.account.model.Tag;
import com.ck.module.account.presenter.AvatarEditor;
import com.ck.module.account.MenuConfig;
import com.ck.module.account.base.BaseAccountPage;
import com.ck.module.track.TrackManager;

public class AvatarSelectPage extends BaseAccountPage implements LoaderPresenter {
    LoaderView presenter;
    /**
     * Null until loadTags runs. The grid has no adapter before then, so there are no cells to
     * click.
     */
    ArrayList<Tag> avatars;
    private RelativeLayout backLayout;
    private TextView titleText;
    private GridView avatarGrid;

    public AvatarSelectPage(BasePage basePage) {
        super(basePage);
        setPresenter(new AvatarEditor(this.activity, this));
    }

    @Override
    protected View createContentView() {
        View avatarLayout = LayoutInflater.from(this.activity).inflate(ResourceUtils.getLayoutId("cksdk_fw_set_avatar_layout", this.activity), null);
        this.backLayout = (RelativeLayout) avatarLayout.findViewById(ResourceUtils.getIdId("rsdk_fw_header_back_rl", this.activity));
        this.titleText = (TextView) avatarLayout.findViewById(ResourceUtils.getIdId("rsdk_fw_header_title_tv", this.activity));
        this.avatarGrid = (GridView) avatarLayout.findViewById(ResourceUtils.getIdId("rsdk_fw_sal_avatar_gv", this.activity));
        return avatarLayout;
    }

    @Override
    public void setPresenter(LoaderView view) {
        this.presenter = view;
    }

    @Override
    public void loadPage(String msg) {
        showError2(msg);
    }

    @Override
    public void loadPageWith(String msg, String token) {
        TrackManager.nodeLog(this.activity, "account_avatar_done");
        // The token replaces MenuConfig.insideJson before goBack, so the page being returned to
        // can read the new value.
        MenuConfig.insideJson = token;
        showError2(msg);
        this.host.goBack(true);
    }

    @Override
    public void loadTags(ArrayList<Tag> options) {
        this.avatars = options;
        this.avatarGrid.setAdapter(new AvatarGridAdapter(this, this.activity, this.avatars));
        hideLoading();
    }

    @Override
    protected void setupViews() {
        this.presenter.onStart();
        this.backLayout.setVisibility(View.VISIBLE);
        this.backLayout.setOnClickListener(new AvatarBackListener(this));
        this.titleText.setText(ResourceUtils.getStringId("rsdk_fw_setting_avatar", this.activity));
        this.avatarGrid.setNumColumns(4);
        this.avatarGrid.setOnItemClickListener(new AvatarItemClickListener(this));
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, which gets 25dp vertical spacing;
        // landscape or undefined gets 15dp.
        if (this.activity.getResources().getConfiguration().orientation == 1) {
            this.avatarGrid.setVerticalSpacing(DensityUtil.dp2px(this.activity, 25.0f));
        } else {
            this.avatarGrid.setVerticalSpacing(DensityUtil.dp2px(this.activity, 15.0f));
        }
        // A ColorDrawable of 0 is fully transparent, which removes the grid's default selection
        // highlight.
        this.avatarGrid.setSelector(new ColorDrawable(0));
        this.presenter.loadDefaultAvatars();
        showLoadingView();
    }

    @Override
    public void onDestroy() {
        this.presenter.onEnd();
    }
}
