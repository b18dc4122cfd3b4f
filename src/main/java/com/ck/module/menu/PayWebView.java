/*
 * Hosts the payment web page, using the same layout as WebNormalView. createContentView inflates
 * the layout and finds its views. setupViews hides the header and screen button, creates an
 * SdkWebViewHolder, exposes a PayWebBridge under its own script name, and loads the URL that
 * ParamSigner.buildUrl builds from WebPageConfig.payUrl. Unlike WebNormalView it reads no static
 * page settings and leaves VipSocketManager untouched. Back taps step through the web history,
 * while the hardware back key always leaves through the host.
 */
package com.ck.module.menu;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.channel.WebPageConfig;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.webview.SdkWebViewHolder;
import com.ck.module.floatball.BasePage;
import com.ck.module.account.base.BaseAccountPage;

public class PayWebView extends BaseAccountPage {

    private static final String TAG = "WebPayView";
    ViewGroup headerContent;
    private RelativeLayout backLayout;
    TextView titleView;
    private ImageButton screenButton;
    private ImageView backImage;
    private FrameLayout webContainer;
    /**
     * Null until setupViews runs. PayBackClickListener, the bridge's tasks and onActivityResult
     * read it.
     */
    SdkWebViewHolder webHolder;
    /**
     * Page scripts reach PayWebBridge through this name, which differs from the generic page's
     * bridge name.
     */
    private final static String JS_BRIDGE_NAME = "ThirdSdkPay";

    public PayWebView(BasePage host) {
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
        // A result that arrives before setupViews has created the holder is dropped.
        if (webHolder != null) {
            webHolder.handleOnActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void setupViews() {
        // The header is hidden on every load. The header views themselves are still found in
        // createContentView.
        headerContent.setVisibility(View.GONE);
        // The listener is attached while the back layout keeps its inflated visibility.
        backLayout.setOnClickListener(new PayBackClickListener(this));
        screenButton.setVisibility(View.GONE);

        webHolder = new SdkWebViewHolder(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webContainer.addView(webHolder.getHolderView(), params);
        PayWebBridge webJsBridge = new PayWebBridge(this, activity);
        webHolder.setWebJSObj(JS_BRIDGE_NAME, webJsBridge);
        String url = ParamSigner.signUrl(activity, WebPageConfig.payUrl);
        webHolder.loadUrl(url);
        // This key listener makes the back key close the page through the host instead of stepping
        // through web history.
        webHolder.getSdkWebView().setOnKeyListener(new PayKeyListener(this));
    }
}
