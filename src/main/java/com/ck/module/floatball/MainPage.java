/*
 * Side menu page that shows one BaseAccountPage at a time from a stack, always placing the top
 * page's root view in the inherited container. buildContent seeds a SideMenuView home page.
 * navigate pushes a page chosen by a string key, goBack pops toward the home page, and reset
 * rebuilds the stack with a fresh home. Activity results go only to the top page.
 */
package com.ck.module.floatball;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ck.framework.channel.WebPageConfig;
import com.ck.module.account.model.Order;
import com.ck.module.menu.IdVerifyView;
import com.ck.module.menu.SettingPage;
import com.ck.module.menu.SideMenuView;
import com.ck.module.menu.SwitchWarningPage;
import com.ck.module.menu.WebNormalView;
import com.ck.module.account.base.BaseAccountPage;
import com.ck.module.permission.ui.SystemPermissionPage;

import java.util.Stack;

/**
 * 以页面栈管理子页面的主页面
 */
public class MainPage extends BasePage {

    /**
     * The bottom entry is the home page once buildContent or reset has run. goBack never pops
     * below one entry.
     */
    protected Stack<BaseAccountPage> pageStack = new Stack<>();

    /**
     * These title keys are matched against Order.title in openProtocolPage to pick a URL from
     * WebPageConfig.
     */
    public static final String USER_AGREEMENT = "user_agreement";
    public static final String USER_PRIVACY_POLICY = "user_privacy_policy";
    public static final String DISPLAY_LT = "lt_display";
    public static final String DISPLAY_KF = "kf_display";
    public static final String DISPLAY_MSG = "msg_display";
    public static final String DISPLAY_GF = "gf_display";
    /**
     * 初始化构造
     *
     * @param activity 上下文
     * @param dialog   所属的侧边菜单对话框
     */
    public MainPage(Activity activity, SideMenuDialog dialog) {
        super(activity, dialog);
    }

    /**
     * ID, WEB, SYSTEM_PERMISSION, SETTING and SWITCH_WARNING are keys for navigate.
     * SDK_CLIENT_PROTOCOL is a title key for openProtocolPage.
     */
    public static final String EXT = "ext";
    public static final String ID = "id";
    public static final String WEB = "web";
    public static final String SYSTEM_PERMISSION = "system_permission";
    public static final String SETTING = "setting";
    public static final String SWITCH_WARNING = "switch_warning";
    public static final String SDK_CLIENT_PROTOCOL = "sdk_client_protocol";

    @Override
    public void onActivityResult(int requestId, int result, Intent data) {
        super.onActivityResult(requestId, result, data);
        // Only the visible top page gets the result. An empty stack drops it.
        if (pageStack != null && !pageStack.isEmpty())
            pageStack.peek().onActivityResult(requestId, result, data);
    }

    /**
     * 按目标键压入对应子页面，然后显示栈顶页面
     *
     * @param intention 目标键
     * @param itemOrder 栏目配置，打开网页时使用
     */
    public void navigate(String intention, Order itemOrder) {
        // The key is mapped to a number first and the number to a page second. An unknown key
        // keeps -1 and pushes nothing, so the current top page is simply shown again. A null key
        // throws NullPointerException from the string switch.
        int targetValue = -1;
        switch (intention) {
            case ID: {
                targetValue = 0;
            }
            break;
            case SETTING: {
                targetValue = 1;
            }
            break;
            case SWITCH_WARNING: {
                targetValue = 2;
            }
            break;
            case "web": {
                targetValue = 3;
            }
            break;
            case "system_permission": {
                targetValue = 4;
            }
            break;
        }

        switch (targetValue) {
            case 0: {
                // showBackButton is static, so setting it here also holds for any later
                // IdVerifyView instances until something resets it.
                IdVerifyView.showBackButton = true;
                pageStack.push(new IdVerifyView(this).init());
            }
            break;
            case 1: {
                // backVisible is a static field on SettingPage and is set before the page is built
                // and initialised.
                SettingPage.backVisible = true;
                pageStack.push(new SettingPage(this).init());
            }
            break;
            case 2: {
                pageStack.push(new SwitchWarningPage(this).init());
            }
            break;
            case 3: {
                // In this case the push happens inside openProtocolPage rather than here.
                openProtocolPage(itemOrder);
            }
            break;
            case 4:
                pageStack.push(new SystemPermissionPage(this).init());
                break;
        }

        // The steps shared by all cases: clear the container and show the top page. If the stack
        // is still empty at this point, peek throws EmptyStackException, so callers need at least
        // the home page in place.
        container.removeAllViews();

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pageStack.peek().getRootView(), params);

    }

    /**
     * 新开一个web页面，根据itemOrder类型选择地址
     *
     * @param itemOrder 栏目配置
     */
    private void openProtocolPage(Order itemOrder) {
        String webType;
        // itemOrder and its title must be non-null, because a string switch on null throws. Known
        // title keys map to configured WebPageConfig URLs. Any other title uses itemOrder.imageUrl
        // as the address, so an item titled "promo" loads whatever imageUrl holds.
        switch (itemOrder.title) {
            case USER_AGREEMENT:
                webType = WebPageConfig.userAgreementUrl;
                break;
            case SDK_CLIENT_PROTOCOL:
                webType = WebPageConfig.sdkClientProtocolUrl;
                break;
            case USER_PRIVACY_POLICY:
                webType = WebPageConfig.privateProtocolUrl;
                break;
            case DISPLAY_LT:
                webType = WebPageConfig.ltDisplayUrl;
                break;
            case DISPLAY_KF:
                webType = WebPageConfig.kfDisplayUrl;
                break;
            case DISPLAY_MSG:
                webType = WebPageConfig.msgDisplayUrl;
                break;
            case DISPLAY_GF:
                webType = WebPageConfig.gfDisplayUrl;
                break;
            default:
                webType = itemOrder.imageUrl;
        }
        // The settings travel through static WebNormalView fields, written before the view is
        // constructed and initialised. The item's showName becomes the page title.
        WebNormalView.webType = webType;
        WebNormalView.webTitle = itemOrder.showName;
        WebNormalView.showBackButton = true;
        pageStack.push(new WebNormalView(this).init());
    }

    /**
     * 返回操作，{@link #pageStack} 中页面多于1个时才会进行返回
     *
     * @param refresh 为 true 时更新"more"栏目并刷新新的栈顶页面
     * @return 是否已返回
     */
    @Override
    public boolean goBack(boolean refresh) {
        // The bottom page is never popped. A stack of [home, web] pops web and returns true, while
        // [home] alone returns false and leaves the view unchanged.
        if (pageStack != null && pageStack.size() > 1) {
            pageStack.pop();
            container.removeAllViews();

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // With refresh set, the dialog's "more" label is updated and the revealed page's
            // refresh2 runs before its root view is attached.
            if (refresh) {
                panel.updateItemLabel("more", "more", null);
                pageStack.peek().refresh2();
            }
            container.addView(pageStack.peek().getRootView(), params);
            return true;
        } else
            return false;
    }


    /**
     * 返回栏目首页
     */
    public void reset() {
        // The whole stack is dropped rather than popped down to the bottom, so the home page is
        // always a new SideMenuView instance.
        pageStack.removeAllElements();
        pageStack.push(new SideMenuView(this).init());
        container.removeAllViews();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pageStack.peek().getRootView(), params);
    }

    /**
     * 组建视图内容，页面栈为空时压入首页，返回栈顶页面视图
     *
     * @return 栈顶页面内容
     */
    @Override
    protected View buildContent() {
        // Seeding lazily means the first getView creates the home page, and later calls reuse
        // whatever page is on top.
        if (pageStack.isEmpty())
            pageStack.push(new SideMenuView(this).init());

        return pageStack.peek().getRootView();
    }

    /**
     * 获取页面栈
     *
     * @return 当前的页面栈
     */
    @Override
    public Stack<BaseAccountPage> getPageStack() {
        // This is the live stack, not a copy. Pushes or pops by callers take effect the next time
        // the container is refilled.
        return pageStack;
    }

    /**
     * 清除自己拥有所有页面
     */
    public void clear() {
        // Only the stack is emptied and the container keeps its current view. The next
        // buildContent seeds a new home page.
        pageStack.clear();
    }
}
