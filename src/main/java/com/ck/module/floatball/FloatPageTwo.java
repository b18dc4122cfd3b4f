/*
 * Does the same job as the first float-ball page holder, but for the second panel slot.
 * buildContent picks a root page from the static arguments, openPage and goBack push and pop pages
 * above it, and only the top page is attached to container. Web pages read their type, title and
 * back-button flag from WebNormalView statics that are set before each one is created.
 */
package com.ck.module.floatball;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ck.framework.channel.WebPageConfig;
import com.ck.module.account.MenuConfig;
import com.ck.module.account.base.BaseAccountPage;
import com.ck.module.account.model.Order;
import com.ck.module.menu.IdVerifyView;
import com.ck.module.menu.SettingPage;
import com.ck.module.menu.WebNormalView;
import com.ck.module.permission.ui.SystemPermissionPage;

import java.util.Stack;

public class FloatPageTwo extends BasePage {

    /**
     * Static and separate from the other holder's Bundle; it must be set before buildContent runs.
     */
    public static Bundle arguments;
    /**
     * Item names compared against float_item_name; the first four map to fixed WebPageConfig
     * pages.
     */
    public static final String ltDisplay = "lt_display";
    public static final String kfDisplay = "kf_display";
    public static final String msgDisplay = "msg_display";
    public static final String gfDisplay = "gf_display";
    public static final String extDisplay = "ext";
    public static final String settingDisplay = "setting_display";
    public static final String idDisplay = "id_display";

    private String pageType;
    private String targetUrl;
    private String showName;
    private String itemName;
    /**
     * Top of the stack is the visible page; the bottom is the root built by buildContent or a show
     * method.
     */
    protected Stack<BaseAccountPage> pages = new Stack<>();


    public FloatPageTwo(Activity context, SideMenuDialog panel) {
        super(context, panel);
    }


    /**
     * Protocol titles map to fixed pages; the new page shows a back button because it sits above a
     * root.
     */
    private void showProtocol(Order order) {
        switch (order.title) {
            case "sdk_client_protocol":
                WebNormalView.webType = WebPageConfig.sdkClientProtocolUrl;
                break;
            case "user_agreement":
                WebNormalView.webType = WebPageConfig.userAgreementUrl;
                break;
            case "user_privacy_policy":
                WebNormalView.webType = WebPageConfig.privateProtocolUrl;
                break;
            default:
                // Unmatched titles fall back to the target URL stored by buildContent.
                WebNormalView.webType = targetUrl;
        }
        WebNormalView.webTitle = order.showName;
        WebNormalView.showBackButton = true;
        pages.push(new WebNormalView(FloatPageTwo.this).init());
    }

    /**
     * Example: itemName "gf_display" selects gfDisplayUrl; "ext" or any unknown name uses targetUrl.
     */
    private View buildDisplay() {
        switch (itemName) {
            case ltDisplay:
                WebNormalView.webType = WebPageConfig.ltDisplayUrl;
                break;
            case kfDisplay:
                WebNormalView.webType = WebPageConfig.kfDisplayUrl;
                break;
            case msgDisplay:
                WebNormalView.webType = WebPageConfig.msgDisplayUrl;
                break;
            case gfDisplay:
                WebNormalView.webType = WebPageConfig.gfDisplayUrl;
                break;
            default:
                //扩展的
                WebNormalView.webType = targetUrl;
        }
        WebNormalView.webTitle = showName;
        WebNormalView.showBackButton = false;
        // Creates the web root only when the stack is empty; otherwise the existing top is
        // returned unchanged.
        if (pages.isEmpty()) {
            pages.push(new WebNormalView(FloatPageTwo.this).init());
        }
        return pages.peek().getRootView();
    }

    private View buildNormalView() {
        // The native root is created once, on the first build only.
        switch (itemName) {
            case idDisplay:
                IdVerifyView.showBackButton = false;
                if (pages.isEmpty()) {
                    pages.push(new IdVerifyView(FloatPageTwo.this).init());
                }
                break;
            case settingDisplay:
                SettingPage.backVisible = false;
                if (pages.isEmpty()) {
                    pages.push(new SettingPage(FloatPageTwo.this).init());
                }
                break;
            // Unlike the ID case, this branch leaves IdVerifyView.showBackButton at whatever value
            // was set last.
            default:
                if (pages.isEmpty()) {
                    pages.push(new IdVerifyView(FloatPageTwo.this).init());
                }
                break;
        }
        return pages.peek().getRootView();
    }

    /**
     * 接收页面返回值并分发
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the top page.
        if (pages != null && !pages.isEmpty()) {
            pages.peek().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Unrecognised operTypes change nothing but re-attach the top page.
     */
    public void openPage(String operType, Order order) {
        switch (operType) {
            case "web":
                showProtocol(order);
                break;
            case "system_permission":
                pages.push(new SystemPermissionPage(FloatPageTwo.this).init());
                break;
            default:
                break;
        }
        // Removing first keeps exactly one page view in the container.
        container.removeAllViews();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pages.peek().getRootView(), lp);
    }

    @Override
    public boolean goBack(boolean isBinding) {
        // Pops only while a page sits above the root, so the root always stays.
        if (pages != null && pages.size() > 1) {
            pages.pop();
            container.removeAllViews();
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            if (isBinding) {
                // This slot refreshes label "two" from the second outside menu item, which
                // requires outsideItems to hold at least two entries.
                panel.updateItemLabel("two", "web", MenuConfig.outsideItems.get(1));
                pages.peek().refresh2();
            }
            container.addView(pages.peek().getRootView(), lp);
            return true;
        }
        return false;
    }

    @Override
    protected View buildContent() {
        // A missing type throws on the equals call below.
        pageType = arguments.getString("type");
        itemName = arguments.getString("float_item_name");
        showName = arguments.getString("float_show_name");
        targetUrl = arguments.getString("float_target_url");
        if (pageType.equals("normal")) {
            return buildNormalView();
        } else {
            return buildDisplay();
        }
    }

    /**
     * Returns the live stack, so callers that change it change what goBack and openPage see.
     */
    @Override
    public Stack<BaseAccountPage> getPageStack() {
        return pages;
    }

    public void clearPages() {
        pages.clear();
    }

    /**
     * Drops every page and shows one web page using the current WebNormalView statics.
     */
    public void showAgreement() {
        pages.removeAllElements();
        pages.push(new WebNormalView(FloatPageTwo.this).init());
        container.removeAllViews();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pages.peek().getRootView(), lp);

    }

    /**
     * After this the stack holds one settings page and goBack returns false.
     */
    public void showSettings() {
        pages.removeAllElements();
        pages.push(new SettingPage(FloatPageTwo.this).init());
        container.removeAllViews();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pages.peek().getRootView(), lp);
    }

    /**
     * Resets the stack to a single ID-verify page and shows it at once.
     */
    public void showIdPage() {
        pages.removeAllElements();
        pages.push(new IdVerifyView(FloatPageTwo.this).init());
        container.removeAllViews();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pages.peek().getRootView(), lp);
    }
}
