/*
 * Shows a full-screen, dimmed, untitled dialog with two buttons and reports the choice to a
 * ConfirmListener. The constructor configures the window, and onCreate binds the views. The cancel
 * button sends onCancel and the confirm button sends onConfirm, each before dismissing. A back-key
 * cancel sends onCancel through ConfirmCancelListener.
 */
package com.ck.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ck.framework.util.ResourceUtils;

public class ConfirmDialog extends Dialog {

    private Button cancelButton;
    private Button confirmButton;

    ConfirmListener listener;

    public ConfirmDialog(Context context, ConfirmListener listener) {
        super(context);
        // Runs in the constructor because requestWindowFeature must be called before
        // setContentView, which happens in onCreate.
        setupWindow();
        this.listener = listener;
    }

    private void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Color 0 is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置窗口弹出动画
        getWindow().setWindowAnimations(ResourceUtils.getStyleId("rsdk_custom_dialog2", getContext()));
    }

    /**
     * Needs the buttons bound in onCreate; called earlier, it throws NullPointerException.
     */
    public void bindListeners() {
        cancelButton.setOnClickListener(new ConfirmCancelClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtils.getLayoutId("cksdk_common_dialog_confirm", getContext()));

        cancelButton = (Button) findViewById(ResourceUtils.getIdId("rsdk_common_delete_cancel", getContext()));
        confirmButton = (Button) findViewById(ResourceUtils.getIdId("rsdk_common_delete_confirm", getContext()));

        setCanceledOnTouchOutside(false);
        // The back key cancels the dialog, while outside touches do not.
        setCancelable(true);
        bindListeners();
        setOnCancelListener(new ConfirmCancelListener(this));
    }
}
