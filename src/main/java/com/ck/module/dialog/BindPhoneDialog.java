/*
 * Shows a prompt asking the user to bind a phone number, with two buttons that report to a
 * BindPhoneListener and then close the dialog. The constructor prepares the window. onCreate
 * inflates the layout, looks up the title, content and buttons, and finishes by calling showTips,
 * which fills the title and attaches the click listeners. The listener is read only when a button
 * is clicked, so setListener may be called at any time before that.
 */
package com.ck.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;

public class BindPhoneDialog extends Dialog {
    private TextView titleView;
    private RelativeLayout contentLayout;

    private Button cancelButton;
    private Button confirmButton;
    /**
     * Package-private so the click listeners can read it; when it is null, a click only dismisses.
     */
    BindPhoneListener listener;

    public BindPhoneDialog(Context context) {
        super(context);
        // Runs in the constructor so that requestWindowFeature happens before onCreate sets the
        // content view, as Android requires.
        initWindow();
    }

    /**
     * Sets up a borderless, title-less, undimmed, full-screen window whose enter and exit
     * animations come from the style resource looked up by name.
     */
    private void initWindow() {
        //无title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //无边框
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //去除dim属性
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //去除状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //添加动画
        getWindow().setWindowAnimations(ResourceUtils.getStyleId("rsdk_custom_dialog2", getContext()));
    }

    private void configureWindow() {
        Window window = getWindow();
        if (window != null) {
            //无title
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            //无边框
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //去除dim属性
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            //去除状态栏
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //设置padding属性
            window.getDecorView().setPadding(0, 0, 0, 0);
            //设置背景色
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            //设置属性
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
                windowLayoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(windowLayoutParams);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }

            window.setAttributes(layoutParams);
        }
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public BindPhoneDialog setListener(BindPhoneListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Uses views found in onCreate, so calling it before the dialog has been created would
     * dereference null fields.
     */
    public void showTips() {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(getContext().getString(ResourceUtils.getStringId("rsdk_common_phone_bind_tips", getContext())));
        // Fake bold draws the title heavier without needing a bold typeface.
        titleView.getPaint().setFakeBoldText(true);

        contentLayout.setVisibility(View.VISIBLE);

        cancelButton.setOnClickListener(new BindPhoneConfirmListener(this));
        confirmButton.setOnClickListener(new BindPhoneCancelListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置view
        setContentView(ResourceUtils.getLayoutId("cksdk_dialog_bind_phone", getContext()));

        //获取页面元素
        titleView = findViewById(ResourceUtils.getIdId("rsdk_common_tl_content_tv2", getContext()));
        contentLayout = findViewById(ResourceUtils.getIdId("rsdk_common_tl_type1_ll", getContext()));

        cancelButton = findViewById(ResourceUtils.getIdId("rsdk_common_tl_cancel", getContext()));
        confirmButton = findViewById(ResourceUtils.getIdId("rsdk_common_tl_confirm", getContext()));

        //页面属性设置
        setCanceledOnTouchOutside(false);
        // The back key may close the dialog, which bypasses both listener callbacks; a touch
        // outside may not.
        setCancelable(true);

        // Called last, once all four views are found, because it dereferences each of them.
        showTips();
    }

}
