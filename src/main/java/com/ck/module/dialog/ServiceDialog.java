/*
 * Shows a customer-service web page inside a dialog with a close button. onCreateView inflates the
 * layout and keeps its views. setUiBeforeShow then wires the close button, puts a fresh web view
 * into contentContainer, registers a ServiceWebBridge and loads the URL. The bridge's tasks reach
 * back through webViewHolder, and activity results reach the web view only if the host forwards
 * them through handleActivityResult.
 */
package com.ck.module.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.ck.framework.util.ResourceUtils;
import com.ck.framework.view.dialog.BaseDialog;
import com.ck.framework.webview.SdkWebViewHolder;

/**
 * 客服对话框
 */
public class ServiceDialog extends BaseDialog<ServiceDialog> {
    private static final String WEB_INTERFACE_NAME = "ThirdSdkWeb";
    private RelativeLayout container;
    private boolean cancelable;
    /**
     * Package-private so the bridge tasks can navigate it; it stays null until setUiBeforeShow
     * runs.
     */
    SdkWebViewHolder webViewHolder;
    private RelativeLayout contentContainer;
    private ImageButton closeButton;
    private String url;

    public ServiceDialog(Context context, boolean cancelable, String url) {
        super(context, false, "service");
        this.cancelable = cancelable;
        this.url = url;
    }

    /**
     * Forwards an activity result to the web view holder; a result that arrives before
     * setUiBeforeShow is dropped, because the holder is still null.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (webViewHolder != null) webViewHolder.handleOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("cksdk_custom_service_web_layout", mContext), null);
        container = view.findViewById(ResourceUtils.getIdId("rsdk_common_wl_container_rl", mContext));
        closeButton = view.findViewById(ResourceUtils.getIdId("rsdk_common_wl_close_btn", mContext));
        contentContainer = view.findViewById(ResourceUtils.getIdId("rsdk_common_wl_content_rl", mContext));
        //设置页面属性
        setCancelable(cancelable);
        // A touch outside never closes the dialog; the close button or a page call can, and a back
        // press can when the dialog is cancelable.
        setCanceledOnTouchOutside(false);
        //设置监听器
        setOnDismissListener(new ServiceDialogDismissListener(this));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        closeButton.setOnClickListener(new ServiceCloseClickListener(this));
        // A new holder is built on each call, so webViewHolder always refers to the most recently
        // added web view.
        webViewHolder = new SdkWebViewHolder(mContext, true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentContainer.addView(webViewHolder.getHolderView(), params);
        //添加javaScript交互的对象
        ServiceWebBridge javaObj = new ServiceWebBridge(this, mContext);
        webViewHolder.setWebJSObj(WEB_INTERFACE_NAME, javaObj);
        //加载url
        webViewHolder.loadUrl(url);
    }

}
