/*
 * Hosts a stack of account pages inside the first float-ball panel slot and shows only the page on
 * top. buildContent reads the static arguments Bundle and picks a root page: a native ID-verify or
 * settings page for type "normal", or a web page otherwise. openPage pushes pages on top of that
 * root, goBack pops them, and the show methods reset the stack to one new root. Web pages are set
 * up through static fields on WebNormalView, which are written before each view is created.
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

public class FloatPageOne extends BasePage {

    /**
     * Static, so it is shared by every instance, and it must be set before buildContent runs,
     * which reads it without a null check.
     */
    public static Bundle arguments;
    /**
     * Values matched against the float_item_name argument; "ext" has no case of its own, so it
     * falls to the default branches.
     */
    public static final String ltDisplay = "lt_display";
    public static final String kfDisplay = "kf_display";
    public static final String msgDisplay = "msg_display";
    public static final String gfDisplay = "gf_display";
    public static final String extDisplay = "ext";
    public static final String settingDisplay = "setting_display";
    public static final String idDisplay = "id_display";

    /**
     * Filled from arguments on each buildContent call; targetUrl is also the fallback URL for
     * protocol pages opened later.
     */
    private String pageType;
    private String targetUrl;
    private String showName;
    private String itemName;
    /**
     * The top element is the page attached to container; the bottom element is the root chosen by
     * buildContent or a show method.
     */
    protected Stack<BaseAccountPage> pages = new Stack<>();


    public FloatPageOne(Activity context, SideMenuDialog panel) {
        super(context, panel);
    }


    /**
     * Pushes a web page for the order without clearing the stack, so goBack can return to the page
     * below.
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
                // Any other title opens the float_target_url from the last buildContent call, not
                // a URL from the order.
                WebNormalView.webType = targetUrl;
        }
        WebNormalView.webTitle = order.showName;
        WebNormalView.showBackButton = true;
        pages.push(new WebNormalView(FloatPageOne.this).init());
    }

    /**
     * Example: itemName "kf_display" sets webType to kfDisplayUrl with showName as the title and no
     * back button.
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
        // A page is created only on the first build; later builds return the existing top page,
        // and the new static values are not applied to it.
        if (pages.isEmpty()) {
            pages.push(new WebNormalView(FloatPageOne.this).init());
        }
        return pages.peek().getRootView();
    }

    /**
     * Chooses the native root page for type "normal"; only the first build creates it.
     */
    private View buildNormalView() {
        switch (itemName) {
            case idDisplay:
                IdVerifyView.showBackButton = false;
                if (pages.isEmpty()) {
                    pages.push(new IdVerifyView(FloatPageOne.this).init());
                }
                break;
            case settingDisplay:
                SettingPage.backVisible = false;
                if (pages.isEmpty()) {
                    pages.push(new SettingPage(FloatPageOne.this).init());
                }
                break;
            // Unknown item names fall back to the ID-verify page with its back button hidden.
            default:
                IdVerifyView.showBackButton = false;
                if (pages.isEmpty()) {
                    pages.push(new IdVerifyView(FloatPageOne.this).init());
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
        // Only the visible top page receives the result; pages below it never see it.
        if (pages != null && !pages.isEmpty()) {
            pages.peek().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * An unknown operType pushes nothing and just re-attaches the current top page, which needs a
     * non-empty stack.
     */
    public void openPage(String operType, Order order) {
        switch (operType) {
            case "web":
                showProtocol(order);
                break;
            case "system_permission":
                pages.push(new SystemPermissionPage(FloatPageOne.this).init());
                break;
            default:
                break;
        }
        // The container holds exactly one page view, so the old one is removed before the new top
        // is added.
        container.removeAllViews();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pages.peek().getRootView(), lp);
    }

    @Override
    public boolean goBack(boolean isBinding) {
        // The root page is never popped; false tells the caller there was nothing to go back to in
        // this slot.
        if (pages != null && pages.size() > 1) {
            pages.pop();
            container.removeAllViews();
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            if (isBinding) {
                // After binding, the label for slot "one" is refreshed from the first outside menu
                // item, and the newly visible page reloads through refresh2.
                panel.updateItemLabel("one", "web", MenuConfig.outsideItems.get(0));
                pages.peek().refresh2();
            }
            container.addView(pages.peek().getRootView(), lp);
            return true;
        }
        return false;
    }

    @Override
    protected View buildContent() {
        // The type argument must be present: a null value here throws a NullPointerException on
        // the equals call.
        pageType = arguments.getString("type");
        itemName = arguments.getString("float_item_name");
        showName = arguments.getString("float_show_name");
        targetUrl = arguments.getString("float_target_url");
        // Any type other than "normal", including an absent display kind, builds the web display.
        if (pageType.equals("normal")) {
            return buildNormalView();
        } else {
            return buildDisplay();
        }
    }

    @Override
    public Stack<BaseAccountPage> getPageStack() {
        return pages;
    }

    /**
     * Clears the stack only; the container keeps the old view until something attaches a new page.
     */
    public void clearPages() {
        pages.clear();
    }

    /**
     * Replaces the whole stack with one web page built from whatever WebNormalView static values
     * were set last.
     */
    public void showAgreement() {
        pages.removeAllElements();
        pages.push(new WebNormalView(FloatPageOne.this).init());
        container.removeAllViews();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pages.peek().getRootView(), lp);

    }

    /**
     * Resets the stack to a single settings page, so goBack returns false right after this.
     */
    public void showSettings() {
        pages.removeAllElements();
        pages.push(new SettingPage(FloatPageOne.this).init());
        container.removeAllViews();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pages.peek().getRootView(), lp);
    }

    /**
     * Same reset as showSettings, but the single root is a new ID-verify page.
     */
    public void showIdPage() {
        pages.removeAllElements();
        pages.push(new IdVerifyView(FloatPageOne.this).init());
        container.removeAllViews();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pages.peek().getRootView(), lp);
    }

}
