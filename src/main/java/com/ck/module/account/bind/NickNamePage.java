/*
 * Screen for setting a nickname: createContentView inflates the layout and looks up its views,
 * setupViews starts the presenter and wires the back, clear and save listeners, and the presenter
 * answers through loadBanner, which only shows a message, and loadBannerWith, which finishes the
 * page. The save listener reads nickNameInput and calls presenter directly, which is why those two
 * fields are package-private. onDestroy stops the presenter that setupViews started.
 */
package com.ck.module.account.bind;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ck.framework.util.ResourceUtils;
import com.ck.module.account.base.BaseAccountPage;
import com.ck.module.account.listener.BannerPresenter;
import com.ck.module.account.listener.BannerView;
import com.ck.module.account.presenter.NicknameEditor;
import com.ck.module.account.MenuConfig;
import com.ck.module.floatball.BasePage;
import com.ck.module.track.TrackManager;

// 设置昵称
public class NickNamePage extends BaseAccountPage implements BannerPresenter {
    private RelativeLayout headerBack;
    private TextView headerTitle;
    EditText nickNameInput;
    private Button saveButton;
    private ImageButton clearButton;
    BannerView presenter;

    public NickNamePage(BasePage basePage) {
        super(basePage);
        // The presenter has to exist before setupViews runs, because setupViews calls
        // presenter.onStart() and the save listener uses it.
        setPresenter(new NicknameEditor(this.activity, this));
    }

    @Override
    protected View createContentView() {
        // Views are looked up by resource name through ResourceUtils; any field left null here
        // fails when setupViews dereferences it.
        View view = LayoutInflater.from(this.activity).inflate(
                ResourceUtils.getLayoutId("rsdk_fw_set_nick_name_layout", this.activity)
                , null);
        this.headerBack = (RelativeLayout) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_header_back_rl", this.activity));
        this.headerTitle = (TextView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_header_title_tv", this.activity));
        this.clearButton = (ImageButton) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_snn_clear_ibtn", this.activity));
        this.nickNameInput = (EditText) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_snn_name_et", this.activity));
        this.saveButton = (Button) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_snn_save_btn", this.activity));
        return view;
    }

    @Override
    public void setPresenter(BannerView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadBanner(String msg) {
        showError2(msg);
    }

    @Override
    public void loadBannerWith(String status, String msg) {
        // Success path: records the track node, stores msg in MenuConfig.outsideJson, shows status
        // as the on-screen message, then leaves the page through the host.
        TrackManager.nodeLog(this.activity, "account_name_done");
        MenuConfig.outsideJson = msg;

        showError2(status);
         host.goBack(true);
    }



    @Override
    protected void setupViews() {
        presenter.onStart();
        this.headerBack.setVisibility(View.VISIBLE);
        this.headerBack.setOnClickListener(new NickNameBackListener(this));
        this.headerTitle.setText(ResourceUtils.getStringId("rsdk_fw_setting_nick_name", this.activity));

        // Clearing the field on every setup means the page always opens with an empty nickname.
        this.nickNameInput.getText().clear();
        this.nickNameInput.setInputType(InputType.TYPE_CLASS_TEXT);

        this.clearButton.setOnClickListener(new NickNameClearListener(this));
        this.saveButton.setOnClickListener(new NickNameSaveListener(this));
    }

    @Override
    public void onDestroy() {
        presenter.onEnd();
    }


}
