/*
 * Modal tips dialog that shows HTML-formatted content and offers an account switch. onCreateView
 * inflates the layout by resource name and caches three text views. It also hides the secondary
 * link view and blocks both back-press and outside-touch cancelling, so the dialog closes only
 * through its own buttons. setUiBeforeShow then fills in the content and attaches OpenUrlListener
 * and SwitchAccountListener.
 */
package com.ck.module.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.framework.view.dialog.BaseDialog;

public class OutlineTipsDialog extends BaseDialog<OutlineTipsDialog> {
    private TextView contentView;
    private String content = "";
    private TextView otherView;
    private TextView userSwitchView;
    /**
     * Address opened by OpenUrlListener; it starts empty and setContent does not change it.
     */
    String url = "";

    public OutlineTipsDialog(Context context) {
        super(context, true);
    }

    public OutlineTipsDialog setContent(String str) {
        this.content = str;
        return this;
    }

    public View onCreateView() {
        View inflate = LayoutInflater.from(this.mContext).inflate(ResourceUtils.getLayoutId("cksdk_common_outline_tips_layout", this.mContext), null);
        this.otherView = (TextView) inflate.findViewById(ResourceUtils.getIdId("rsdk_common_outline_tv_other", this.mContext));
        this.userSwitchView = (TextView) inflate.findViewById(ResourceUtils.getIdId("rsdk_common_outline_tv_userswitch", this.mContext));
        this.contentView = (TextView) inflate.findViewById(ResourceUtils.getIdId("rsdk_common_outline_content", this.mContext));
        this.otherView.setVisibility(View.GONE);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        return inflate;
    }

    /**
     * Needs the views cached by onCreateView, which are null until it has run. An empty or null
     * content leaves the layout's own text in place.
     */
    public void setUiBeforeShow() {
        if (!TextUtils.isEmpty(this.content)) {
            this.contentView.setText(Html.fromHtml(this.content));
        }
        this.otherView.setOnClickListener(new OpenUrlListener(this));
        this.userSwitchView.setOnClickListener(new SwitchAccountListener(this));
    }
}
