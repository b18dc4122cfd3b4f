/*
 * JavaScript bridge exposed to WebNormalView pages. Most script calls post a dedicated Runnable to
 * mHandler from SdkWebBridge, and that Runnable reaches back through the page field to the view,
 * its host or SdkFacade. The four red-dot methods do not post: they write static flags directly on
 * the thread the script call arrives on.
 */
package com.ck.module.menu;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.ck.framework.webview.CommonWebInterface;
import com.ck.framework.webview.SdkWebBridge;
import com.ck.module.account.ProfileFlag;
import com.ck.module.account.RealNameFlag;
import com.ck.module.account.SocialBindFlags;
import com.ck.module.vip.VipSocketManager;

/**
 * 通用web的桥接类
 */
class WebBridge extends SdkWebBridge implements CommonWebInterface {
    /**
     * The view whose package-private fields the posted runnables read and change.
     */
    final WebNormalView page;

    public WebBridge(WebNormalView page, Context context) {
        super(context);
        this.page = page;
    }

    /**
     * 显示标题
     *
     * @param title 标题
     */
    @Override
    @JavascriptInterface
    public void showTitleBar(String title) {
        mHandler.post(new ShowTitleRunnable(this, title));
    }

    /**
     * 隐藏标题
     */
    @Override
    @JavascriptInterface
    public void hideTitleBar() {
        mHandler.post(new HideHeaderRunnable(this));
    }

    /**
     * 大屏
     */
    @Override
    @JavascriptInterface
    public void showFullScreen() {
        mHandler.post(new FullScreenRunnable(this));
    }

    /**
     * 小屏
     */
    @Override
    @JavascriptInterface
    public void showSmallScreen() {
        mHandler.post(new SmallScreenRunnable(this));
    }

    /**
     * These three methods have no interface override and are exposed only through the annotation.
     * The runnables they post call checkUpdate, onStart and onStop on SdkFacade.
     */
    @JavascriptInterface
    public void showFWPhoneRegist() {
        mHandler.post(new ShowRegisterRunnable(this));
    }

    @JavascriptInterface
    public void showFWVerify() {
        mHandler.post(new ShowVerifyRunnable(this));
    }

    @JavascriptInterface
    public void showFWVisitor() {
        mHandler.post(new ShowVisitorRunnable(this));
    }

    @Override
    @JavascriptInterface
    public void goBack() {
        mHandler.post(new GoBackRunnable(this));
    }

    @Override
    @JavascriptInterface
    public void goForward() {
        mHandler.post(new GoForwardRunnable(this));
    }

    @Override
    @JavascriptInterface
    public void enClose() {
        mHandler.post(new CloseRunnable(this));
    }

    @JavascriptInterface
    public void serviceIssueSubmit(String data) {
        // The raw data is logged before the empty check.
        printLog("serviceIssueSubmit-->" + data);
        // Null or empty data is dropped here, so SubmitIssueRunnable always receives a non-empty
        // string.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        mHandler.post(new SubmitIssueRunnable(this, data));
    }

    @JavascriptInterface
    public void appearKeFuRedDot() {
        // This takes effect only while paused is false. disappearKeFuRedDot and the live chat page
        // both set paused, so later appear calls are ignored until a back or close handler resets
        // it.
        if (!VipSocketManager.paused) {
            SocialBindFlags.kefuRedDot = true;
            ProfileFlag.kefuRedDot = true;
        }
    }

    @JavascriptInterface
    public void disappearKeFuRedDot() {
        // paused is set before the flags are cleared, which blocks appearKeFuRedDot from setting
        // them again.
        VipSocketManager.paused = true;
        SocialBindFlags.kefuRedDot = false;
        ProfileFlag.kefuRedDot = false;
    }

    @JavascriptInterface
    public void appearMsgRedDot() {
        // Unlike appearKeFuRedDot, this has no paused check, so it always sets both flags.
        SocialBindFlags.msgRedDot = true;
        RealNameFlag.msgRedDot = true;
    }

    @JavascriptInterface
    public void disappearMsgRedDot() {
        SocialBindFlags.msgRedDot = false;
        RealNameFlag.msgRedDot = false;
    }

    /**
     * 打开微信
     */
    @JavascriptInterface
    public void openFWWeChat() {
        mHandler.post(new OpenWeChatRunnable(this));
    }
}
