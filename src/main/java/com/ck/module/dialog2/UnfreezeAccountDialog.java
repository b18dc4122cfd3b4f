/*
 * Shows an account-unfreeze prompt that cannot be canceled and reports the user's choice as exit
 * or confirm through UnfreezeCallback. It reuses the permission dialog layout and replaces its
 * title, message and button texts. The callback constructor also styles the window with a
 * transparent background, dimming behind it, full screen, and a custom animation style. setContent
 * must be called before the dialog shows, because setUiBeforeShow copies the text into the view
 * only once.
 */
package com.ck.module.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.framework.view.dialog.BaseDialog;

public class UnfreezeAccountDialog extends BaseDialog<UnfreezeAccountDialog> {

    private TextView titleView;
    private TextView contentView;
    private TextView exitButton;
    private TextView confirmButton;
    private UnfreezeCallback callback;
    /**
     * Defaults to empty, so the content view shows blank text when setContent is never called.
     */
    private String content = "";

    /**
     * Chains to the two-argument constructor first so the dialog and its window exist before
     * getWindow is used. requestWindowFeature is called here because it must come before any
     * content is set.
     */
    public UnfreezeAccountDialog(Context context, UnfreezeCallback callback) {
        this(context, false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setWindowAnimations(ResourceUtils.getStyleId("rsdk_custom_dialog2", getContext()));
        this.callback = callback;
    }

    public UnfreezeAccountDialog(Context context, boolean cancel) {
        super(context, cancel);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns this for chaining, as in new UnfreezeAccountDialog(ctx, cb).setContent(text).show().
     */
    public UnfreezeAccountDialog setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    public View onCreateView() {
        // Uses the same layout as PermissionDialog, but also looks up the title view and the
        // second content text view.
        View view = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("cksdk_common_dialog_permisson", mContext), null);
        titleView = (TextView) view.findViewById(ResourceUtils.getIdId("rsdk_common_permission_title_tv", mContext));
        contentView = (TextView) view.findViewById(ResourceUtils.getIdId("rsdk_common_permission_tl_content_tv2", mContext));
        exitButton = (TextView) view.findViewById(ResourceUtils.getIdId("rsdk_common_permission_tl_refuse", mContext));
        confirmButton = (TextView) view.findViewById(ResourceUtils.getIdId("rsdk_common_permission_tl_confirm", mContext));
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        // setText with an int treats it as a string resource id, so these resolve to the localized
        // texts.
        titleView.setText(ResourceUtils.getStringId("rsdk_dlg_unfreeze_account_title", mContext));
        contentView.setText(this.content);
        exitButton.setText(ResourceUtils.getStringId("rsdk_dlg_unfreeze_account_exit_login", mContext));
        confirmButton.setText(ResourceUtils.getStringId("rsdk_dlg_unfreeze_account_confirm", mContext));

        float orientationScale = mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.45F : 0.85F;
        widthScale(orientationScale);

        // The exit button reports onExit and then closes the dialog.
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onExit();
                }

                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onConfirm();
                }

                dismiss();
            }
        });

        // 取消的情况都认为是 离开操作
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null) {
                    callback.onExit();
                }
            }
        });
    }

    /**
     * onExit covers both the exit button and any cancel; onConfirm covers only the confirm button.
     */
    public interface UnfreezeCallback {
        public void onExit();

        public void onConfirm();
    }
}
