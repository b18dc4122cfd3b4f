/*
 * Builds a confirm dialog with no title, a transparent background, a dimmed backdrop and a
 * fullscreen window, whose message and cancelability are set through chained with-calls before it
 * is shown. onCreate inflates the layout, looks up views by resource name, applies the settings
 * and wires the buttons through bindViews. The cancel button and a back-press cancel call the
 * shared ConfirmCallback's onCancel, and the confirm button calls onConfirm. Button listeners
 * dismiss the dialog themselves, and dismiss does not fire the cancel listener, so each close
 * reports once.
 */
package com.ck.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;

public class ConfirmDialog2 extends Dialog {
    /**
     * Read only in onCreate, so withCancelable must be called before the first show to take
     * effect; false blocks a back-press cancel.
     */
    private boolean cancelable = false;
    private String message;
    /**
     * Package-private so the listener classes can reach it; it may be null, and every listener
     * checks for that.
     */
    ConfirmCallback callback;

    private TextView contentText;
    private RelativeLayout typeLayout;
    private Button cancelButton;
    private Button confirmButton;


    public ConfirmDialog2(Context context, ConfirmCallback callback) {
        super(context);
        // Runs in the constructor because requestWindowFeature must come before setContentView,
        // which only happens later in onCreate.
        this.initWindow();
        this.callback = callback;
    }

    private void initWindow() {
        // 无title
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去掉dialog默认的padding
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置Dialog的背景是否需要变暗
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 设置Dialog的显示的动画
        this.getWindow().setWindowAnimations(ResourceUtils.getStyleId("rsdk_custom_dialog2", this.getContext()));
    }

    public ConfirmDialog2 withMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmDialog2 withCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Needs the view fields that onCreate assigns; called earlier, they are still null.
     */
    public void bindViews() {


        contentText.setVisibility(View.VISIBLE);
        contentText.getPaint().setFakeBoldText(true);
        typeLayout.setVisibility(View.VISIBLE);


        // A null or empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(this.message)) {
            contentText.setText(this.message);
        }
        cancelButton.setOnClickListener(new ConfirmCancelClickListener2(this));
        confirmButton.setOnClickListener(new ConfirmClickListener2(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtils.getLayoutId("cksdk_common_confirm_layout", getContext()));


        contentText = findViewById(ResourceUtils.getIdId("rsdk_common_cl_content_tv2", getContext()));
        typeLayout = findViewById(ResourceUtils.getIdId("rsdk_common_cl_type1_ll", getContext()));


        cancelButton = findViewById(ResourceUtils.getIdId("rsdk_common_cl_cancel", getContext()));
        confirmButton = findViewById(ResourceUtils.getIdId("rsdk_common_cl_confirm", getContext()));


        setCancelable(this.cancelable);
        // Touching outside never closes the dialog, even when cancelable is true.
        setCanceledOnTouchOutside(false);

        this.bindViews();

        setOnCancelListener(new ConfirmCancelListener2(this));
    }
}
