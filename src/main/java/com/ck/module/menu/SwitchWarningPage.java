/*
 * Builds the switch-account warning page. createContentView inflates the layout by resource name
 * and caches its image, tips text and two buttons. setupViews then gives the bind and switch
 * buttons their click listeners, so it relies on createContentView having run first. The bind
 * button leads the user to visitor phone binding, and the switch button closes the panel and logs
 * out.
 */
package com.ck.module.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.module.account.base.BaseAccountPage;
import com.ck.module.floatball.BasePage;

/**
 * 切换账号提醒页
 */
public class SwitchWarningPage extends BaseAccountPage {
    private ImageView warningImage;
    private TextView tipsText;
    private Button bindButton;
    private Button switchButton;

    public SwitchWarningPage(BasePage basePage) {
        super(basePage);
    }

    @Override
    protected View createContentView() {
        int layoutId = ResourceUtils.getLayoutId("cksdk_fw_switch_warning", activity);
        View view = LayoutInflater.from(activity).inflate(layoutId, null);

        this.warningImage = (ImageView) view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_p_warning_iv", activity));
        this.tipsText = (TextView) view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_p_tips_tv", activity));
        this.bindButton = (Button) view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_a_bind_btn", activity));
        this.switchButton = (Button) view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_a_switch_btn", activity));

        return view;
    }

    @Override
    protected void setupViews() {
        this.bindButton.setOnClickListener(new BindClickListener(this));
        this.switchButton.setOnClickListener(new SwitchAccountClickListener(this));
    }
}
