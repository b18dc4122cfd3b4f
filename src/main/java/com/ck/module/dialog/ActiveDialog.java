/*
 * Dialog that asks for an activation code, shows an optional scrolling notice, and sends the code
 * through RealNameApi.activateCode. The constructor keeps the type, name, value and
 * ActiveCallback. onCreateView binds the views, makes the dialog non-cancelable and attaches a
 * dismiss listener. setUiBeforeShow sizes the window and wires the notice, website, copy and
 * activate handlers, each a separate class built with this dialog.
 */
package com.ck.module.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.config.SdkConfig;
import com.ck.framework.util.DensityUtil;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ScreenUtil;
import com.ck.framework.view.dialog.BaseDialog;
import com.ck.module.dialog.active.ActiveCallback;
import com.ck.module.verify.RealNameApi;

public class ActiveDialog extends BaseDialog<ActiveDialog> {

    /**激活码输入*/
    EditText inputField;
    /**QQ群*/
    private Button qqButton;
    /**官网地址*/
    private TextView websiteView;
    /**QQ群咨询*/
    private TextView qqCopyButton;
    /**公告内容*/
    private TextView noticeView;
    /**跑马灯*/
    private RelativeLayout noticeLayout;
    private RelativeLayout container;
    private RelativeLayout contentLayout;
    private String type;
    String activeName;
    String activeValue;
    /**激活回调*/
    ActiveCallback callback;
    public ActiveDialog(Activity activity,String type,String name,String value, ActiveCallback callback){
        super(activity,true);
        this.type = type;
        activeName = name;
        activeValue = value;
        this.callback = callback;
    }

    /**校验激活码*/
    final void verifyCode(String code) {
        // Result handling is left to ActivationCallback, which receives this dialog. The code is
        // passed as given, with no trimming or empty check here.
        RealNameApi.activateCode(this.mContext, this.type, code, new ActivationCallback(this));
    }

    @Override
    public View onCreateView() {
        View v = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("cksdk_common_active_layout",mContext),null);
        inputField = (EditText) v.findViewById(ResourceUtils.getIdId("rsdk_common_al_input_et",mContext));
        qqButton = (Button) v.findViewById(ResourceUtils.getIdId("rsdk_common_al_qq_tv",mContext));
        websiteView = (TextView) v.findViewById(ResourceUtils.getIdId("rsdk_common_al_website_tv",mContext));
        qqCopyButton = (TextView) v.findViewById(ResourceUtils.getIdId("rsdk_common_al_qq_btn",mContext));
        noticeView = (TextView) v.findViewById(ResourceUtils.getIdId("rsdk_common_al_notice_tv",mContext));
        container = (RelativeLayout) v.findViewById(ResourceUtils.getIdId("rsdk_common_al_container_ll",mContext));
        noticeLayout = (RelativeLayout) v.findViewById(ResourceUtils.getIdId("rsdk_common_al_notice_rl",mContext));
        contentLayout = (RelativeLayout) v.findViewById(ResourceUtils.getIdId("rsdk_common_al_content_rl",mContext));
        // The back key and outside taps don't close it, so it stays until something calls dismiss,
        // after which DismissCallbackListener runs.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new DismissCallbackListener(this));
        return v;
    }

    @Override
    public void setUiBeforeShow() {
        float size;
        // The orientation-1 branch uses a fixed 85% of the width, with no minimum.
        if (mContext.getResources().getConfiguration().orientation == 1) {
            size = 0.85f;
        } else {
            // In the other branch, pixels = max(85% of height, 355dp), then divided by width. With
            // height 1080, width 1920 and density 3: 918 < 1065, so the ratio is 1065/1920 ≈ 0.55.
            if ((double)ScreenUtil.getScreenHeight(mContext) * 0.85 > (double) DensityUtil.dp2px(mContext,355F)) {
                size = (float) ((double)ScreenUtil.getScreenHeight(mContext) * 0.85);
            } else {
                size = DensityUtil.dp2px(mContext,355F);
            }
            size /= (float)ScreenUtil.getScreenWidth(mContext);
        }
        widthScale(size);
        // The notice shows only when both the content and the URL are non-empty; tapping it goes
        // to OpenWebListener.
        if (!TextUtils.isEmpty(SdkConfig.noticeContent) && !TextUtils.isEmpty(SdkConfig.noticeUrl)) {
            noticeLayout.setVisibility(View.VISIBLE);
            // Five copies make a long line. setSelected(true) is what lets a TextView set to
            // marquee in its layout start scrolling.
            noticeView.setText(SdkConfig.noticeContent + "     " + SdkConfig.noticeContent + "     " + SdkConfig.noticeContent
                    + "      " + SdkConfig.noticeContent + "     " + SdkConfig.noticeContent);
            noticeView.setSelected(true);
            noticeLayout.setOnClickListener(new OpenWebListener(this));
        } else {
            noticeLayout.setVisibility(View.GONE);
        }
        websiteView.setOnClickListener(new OpenLinkClickListener(this));
        qqCopyButton.setOnClickListener(new CopyClickListener(this));
        // The button held in qqButton is the one wired to ActivateClickListener.
        qqButton.setOnClickListener(new ActivateClickListener(this));
    }
}
