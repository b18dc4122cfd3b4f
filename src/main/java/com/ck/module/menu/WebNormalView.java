/*
 * Hosts a generic web page inside the account page framework. createContentView inflates the
 * shared web layout and finds the header, back, title and container views. setupViews then
 * configures them from the static webType, showBackButton and webTitle values, which must be set
 * before the page is built. It creates an SdkWebViewHolder, exposes a WebBridge to page scripts,
 * builds a URL for webType and loads it. The static VipSocketManager flags active and paused are
 * set by page type here and cleared again by the back and close handlers.
 */
package com.ck.module.menu;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.channel.ChannelWebConfig;
import com.ck.framework.channel.WebPageConfig;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.webview.SdkWebViewHolder;
import com.ck.module.account2.AccountConfig;
import com.ck.module.floatball.BasePage;
import com.ck.module.account.base.BaseAccountPage;
import com.ck.module.vip.VipSocketManager;

/**
 * Web通用页面
 */

public class WebNormalView extends BaseAccountPage {

    private static final String TAG = "WebNormalView";
    ViewGroup headerContent;
    RelativeLayout backLayout;
    TextView titleView;
    private ImageButton screenButton;
    private ImageView backImage;
    private FrameLayout webContainer;
    /**
     * Static, so it is shared by every instance. It is both compared against WebPageConfig and
     * ChannelWebConfig values and handed to ParamSigner to build the URL. Null or empty makes
     * setupViews return early.
     */
    public static String webType;
    /**
     * When false, the back layout starts hidden and a WebStatusListener then shows or hides it
     * from the web history.
     */
    public static boolean showBackButton;
    public static String webTitle;
    /**
     * Null until setupViews gets past its early return. The click listener, the status listener
     * and onActivityResult null-check it for that reason.
     */
    SdkWebViewHolder webHolder;
    /**
     * The name under which WebBridge is exposed to page JavaScript. Scripts call the bridge
     * methods through this name.
     */
    private final static String JS_BRIDGE_NAME = "ThirdSdkWeb";
    /**
     * Set to false by HideHeaderRunnable when page script hides the title bar.
     */
    boolean headerShown = true;

    public WebNormalView(BasePage host) {
        super(host);
    }

    @Override
    protected View createContentView() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        int rootLayoutId = ResourceUtils.getLayoutId("cksdk_fw_web_layout", activity);
        View pageView = inflater.inflate(rootLayoutId, null);
        webContainer = (FrameLayout) pageView.findViewById(ResourceUtils.getIdId("rsdk_fw_web_fl", activity));
        headerContent = (ViewGroup) pageView.findViewById(ResourceUtils.getIdId("rsdk_web_fw_header_content_rl", activity));
        backLayout = (RelativeLayout) pageView.findViewById(ResourceUtils.getIdId("rsdk_fw_web_header_back_rl", activity));
        titleView = (TextView) pageView.findViewById(ResourceUtils.getIdId("rsdk_web_fw_header_title_tv", activity));
        screenButton = (ImageButton) pageView.findViewById(ResourceUtils.getIdId("rsdk_fw_web_header_screen_ibtn", activity));
        backImage = (ImageView) pageView.findViewById(ResourceUtils.getIdId("rsdk_fw_web_back_img", activity));
        return pageView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If a result arrives before setupViews has created the holder, it is dropped.
        if (webHolder != null) {
            webHolder.handleOnActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void setupViews() {
        // With no page key nothing is configured or loaded: the header, back layout and title keep
        // their inflated state.
        if (TextUtils.isEmpty(webType)) {
            return;
        }
        // Both flags are reset first, so a page opened after a chat page does not keep its state.
        // Only the two checks below turn them back on.
        VipSocketManager.active = false;
        VipSocketManager.paused = false;
        // For these three config pages and the service URL the native header is hidden. Every
        // other page shows it.
        if (webType.equals(WebPageConfig.gfDisplayUrl) || webType.equals(WebPageConfig.msgDisplayUrl)
                || webType.equals(WebPageConfig.vipUrl) || webType.equals(ChannelWebConfig.serviceUrl)) {
            headerContent.setVisibility(View.GONE);
        } else {
            headerContent.setVisibility(View.VISIBLE);
        }

        if (WebPageConfig.kfDisplayUrl.equals(webType)) {
            VipSocketManager.active = true;
        }

        // The live chat page sets paused as well as active. While paused is true,
        // WebBridge.appearKeFuRedDot changes nothing.
        if (WebPageConfig.liveChatHtmlUrl.equals(webType)) {
            VipSocketManager.active = true;
            VipSocketManager.paused = true;
        }
        // The listener is attached even when the layout starts hidden, because WebStatusListener
        // can make it visible later.
        backLayout.setOnClickListener(new BackClickListener(this));
        if (showBackButton) {
            backLayout.setVisibility(View.VISIBLE);
        } else {
            backLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(webTitle)) {
            titleView.setText(webTitle);
        }
        screenButton.setVisibility(View.GONE);

        // A new holder is created and added to webContainer each time setupViews runs.
        webHolder = new SdkWebViewHolder(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webContainer.addView(webHolder.getHolderView(), params);
        WebBridge webJsBridge = new WebBridge(this, activity);
        webHolder.setWebJSObj(JS_BRIDGE_NAME, webJsBridge);
        String url;
        // Both branches take webType itself as the address.
        if (webType.equals(ChannelWebConfig.serviceUrl)) {
            url = ParamSigner.signUrl(activity, webType);
        } else {
            url = ParamSigner.signUrl(activity, webType);
        }
        // These two pages get an extra query parameter appended with a leading '&': the kfDisplayUrl
        // page carries AccountConfig.openId and the live chat page a fixed source marker.
        if (webType.equals(WebPageConfig.kfDisplayUrl)) {
            url += "&openid=" + AccountConfig.openId;
        } else if (webType.equals(WebPageConfig.liveChatHtmlUrl)) {
            url += "&source=FloatingVipKeFuMsg&fromPage=bubble";
        }
        webHolder.loadUrl(url);
        // Hardware back presses on the web view go to BackKeyListener, which steps through web
        // history first.
        webHolder.getSdkWebView().setOnKeyListener(new BackKeyListener(this));
        // Without a fixed back button, the status listener shows the back layout only while the
        // web view has history to go back to.
        if (!showBackButton) {
            webHolder.setStatusCallback(new WebStatusListener(this));
        }
    }

    public SdkWebViewHolder getWebHolder() {
        return webHolder;
    }
}
