/*
 * Shows a full-screen, transparent dialog that hosts an SDK web view and loads one URL into it.
 * onCreate prepares the window before the base dialog builds its content. onCreateView inflates
 * the layout and keeps the container, and setUiBeforeShow fills that container with a fresh web
 * view, registers a WebDialogBridge and starts loading. The bridge's posted tasks reach back
 * through webViewHolder to navigate or dismiss, and WebDialogDismissListener passes the dismissal
 * on to the optional WebDialogCallback.
 */
package com.ck.module.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ck.framework.util.ResourceUtils;
import com.ck.framework.view.dialog.BaseDialog;
import com.ck.framework.webview.SdkWebViewHolder;

/**
 * 全屏WebDialog, 用于加载H5页面
 *
 */
public class WebDialog extends BaseDialog<WebDialog> {

    /**
     * Name passed to setWebJSObj together with the bridge; ServiceDialog and UserProtocolDialog
     * pass the same name.
     */
    private static final String WEB_INTERFACE_NAME = "ThirdSdkWeb";

    private String url;
    private FrameLayout container;
    /**
     * Package-private so the navigation tasks can reach the web view; it stays null until
     * setUiBeforeShow runs, which is why those tasks check it.
     */
    SdkWebViewHolder webViewHolder;

    private boolean cancelable;
    /**
     * Optional; it stays null when the three-argument constructor is used, and then a dismissal
     * notifies no one.
     */
    WebDialogCallback dismissListener;

    public WebDialog(Context context, boolean cancelable, String url) {
        super(context, false, "web");
        this.cancelable = cancelable;
        this.url = url;
    }

    public WebDialog(Context context, boolean cancelable, String url, WebDialogCallback dismissListener) {
        super(context, false, "web");
        this.cancelable = cancelable;
        this.url = url;
        this.dismissListener = dismissListener;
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
            // Display-cutout mode exists only from API 28, so older devices skip this block;
            // SHORT_EDGES lets the page draw into a notch on the short screen edges.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
                windowLayoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(windowLayoutParams);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }

            // Commits the MATCH_PARENT width and height set above; until setAttributes is called
            // they do not reach the window.
            window.setAttributes(layoutParams);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is added to the window, so window setup
        // comes before super.onCreate rather than after it.
        configureWindow();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("cksdk_common_web_dialog", mContext), null);
        container = view.findViewById(ResourceUtils.getIdId("rsdk_common_wd_content_fl", mContext));
        //设置页面属性
        setCancelable(cancelable);
        // Back-press cancelling follows the constructor flag, but a touch outside never closes the
        // dialog.
        setCanceledOnTouchOutside(false);
        //设置监听器
        setOnDismissListener(new WebDialogDismissListener(this));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        webViewHolder = new SdkWebViewHolder(mContext, true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Relies on onCreateView having already assigned container; the web view fills it in both
        // directions.
        container.addView(webViewHolder.getHolderView(), params);
        //添加javaScript交互的对象
        WebDialogBridge javaObj = new WebDialogBridge(this, mContext);
        webViewHolder.setWebJSObj(WEB_INTERFACE_NAME, javaObj);
        //加载url
        webViewHolder.loadUrl(url);
    }

}
