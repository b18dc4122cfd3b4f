/*
 * Hosts the user-center pages as a stack of BaseAccountPage objects and shows only the top page's
 * root view, full size, in the inherited container. navigateTo maps a string key to a page, pushes
 * it and swaps the container's view. goBack, popToRoot, popToRootAndRefresh and resetToHome shrink
 * or rebuild the stack and swap the view the same way. buildContent puts an AccountPage at the
 * bottom on first build and may add one extra page picked by pending flags that callers set
 * beforehand. Activity results reach only the top page.
 */
package com.ck.module.floatball;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ck.framework.channel.WebPageConfig;
import com.ck.framework.channel.WebUrlConfig;
import com.ck.module.account2.AccountConfig;
import com.ck.module.menu.PayWebView;
import com.ck.module.menu.WebNormalView;
import com.ck.module.account.bind.AccountDetailPage;
import com.ck.module.account.bind.AccountPage;
import com.ck.module.account.bind.AccountSafePage;
import com.ck.module.account.bind.AssociatedAccountPage;
import com.ck.module.account.bind.AvatarSelectPage;
import com.ck.module.account.bind.BindAccountPage;
import com.ck.module.account.bind.BindAccountPage2;
import com.ck.module.account.bind.BindAccountView;
import com.ck.module.account.bind.BindAccountView2;
import com.ck.module.account.bind.BindPhonePage;
import com.ck.module.account.bind.BindPhonePage2;
import com.ck.module.account.bind.BindPhoneUnregisteredPage;
import com.ck.module.account.bind.BindSuccessPage;
import com.ck.module.account.bind.BindUnregisteredPage;
import com.ck.module.account.bind.IdVerifyPage;
import com.ck.module.account.bind.NickNamePage;
import com.ck.module.account.bind.PasswordChangePage;
import com.ck.module.account.bind.PhoneBindPage;
import com.ck.module.account.bind.RelieveHasPwdPage;
import com.ck.module.account.bind.RelieveNoPwdPage;
import com.ck.module.account.bind.RelieveSuccessPage;
import com.ck.module.account.base.BaseAccountPage;

import java.util.Stack;

/**
 * Once buildContent or navigateTo has pushed a page, the stack holds at least one page until
 * clearStack empties it; the methods that peek depend on that.
 */
public class UserCenterNavigator extends BasePage {

    /**
     * The bottom entry is the root page that popToRoot keeps. The top entry is the page whose view
     * sits in container and which receives activity results.
     */
    public Stack<BaseAccountPage> pageStack;
    /**
     * These are the keys that navigateTo accepts; each one maps to a single page class there.
     */
    public static final String USER_MAIN_PAGE = "user_main";
    public static final String USER_AGREEMENT_PAGE = "user_agreement";
    public static final String PRIVACY_POLICY_PAGE = "privacy_policy";
    public static final String USER_DETAIL_PAGE = "user_detail";

    public static final String PAY_PAGE = "pay";

    public static final String USER_VIP_LEVEL_PAGE = "user_vip_level";
    public static final String SET_AVATAR_PAGE = "set_avatar";
    public static final String SET_NICK_NAME_PAGE = "set_nick_name";
    public static final String VISITOR_BIND_PAGE = "visitor_bind";
    public static final String VISITOR_BIND_PHONE_PAGE = "visitor_bind_phone";
    public static final String VISITOR_BIND_PHONE_REGISTERED_PAGE = "visitor_bind_phone_registered";
    public static final String VISITOR_BIND_PHONE_UNREGISTERED_PAGE = "visitor_bind_phone_unregistered";
    public static final String VISITOR_BIND_ACCOUNT_PAGE = "visitor_bind_account";
    public static final String VISITOR_BIND_ACCOUNT_REGISTERED_PAGE = "visitor_bind_account_registered";
    public static final String VISITOR_BIND_ACCOUNT_UNREGISTERED_PAGE = "visitor_bind_account_unregistered";
    public static final String VISITOR_BIND_SUCCESS_PAGE = "visitor_bind_success";

    public static final String CHANGE_PWD_PAGE = "change_pwd";
    public static final String ACCOUNT_SAFE_PAGE = "account_safe";
    public static final String ACCOUNT_ASSOCIATED_PAGE = "account_associated";
    public static final String ACCOUNT_RELIEVE_HAS_SET_PWD_PAGE = "account_relieve_has_set_pwd";
    public static final String ACCOUNT_RELIEVE_NOT_SET_PWD_PAGE = "account_relieve_not_set_pwd";
    public static final String ACCOUNT_RELIEVE_SUCCESS_PAGE = "account_relieve_success";

    public static final String SAFE_BIND_PAGE = "safe_bind";
    public static final String SAFE_CHANGE_BOUND_PAGE = "safe_change_bound";

    /**
     * navigateTo also takes this key as a page key, and it opens IdVerifyPage.
     */
    public static final String ID_KEY = "id";

    /**
     * These are one-shot instance flags that goBack reads: when one is set, the next back action
     * collapses the stack to the root instead of popping one page. popToRoot and
     * popToRootAndRefresh clear them, and pendingPopToRoot is checked first when both are set.
     */
    public boolean pendingPopToRoot = false;
    public boolean pendingRefreshRoot = false;

    // Set before the content is built to open a page on top of the account page.
    public static boolean pendingBindPhone = false;

    /**
     * These static flags are read by buildContent only when the stack is empty, in the order bind
     * phone, phone login, custom, extra, issue, live chat. The first flag that is set wins and is
     * cleared, while any later ones stay set for a future build.
     */
    public static boolean pendingPhoneLogin = false;
    public static boolean pendingExtraPage = false;
    public static boolean pendingCustomPage = false;
    public static boolean pendingIssuePage = false;
    public static boolean pendingLiveChatPage = false;

    /**
     * The stack starts empty, and nothing is shown until buildContent or navigateTo pushes a page.
     */
    public UserCenterNavigator(Activity activity, SideMenuDialog sideMenuDialog) {
        super(activity, sideMenuDialog);
        pageStack = new Stack<BaseAccountPage>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Before any page exists, for example before buildContent, the result is dropped rather
        // than delivered.
        if (pageStack == null || pageStack.isEmpty()) return;
        pageStack.peek().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Always pushes a new instance on top, so navigating twice to the same key stacks two pages.
     * Example: navigateTo(CHANGE_PWD_PAGE) maps to 13, pushes PasswordChangePage, logs
     * account_pw_index and shows it.
     */
    public void navigateTo(String pageStr) {
        // A key that matches no case leaves -1, which the second switch sends to AccountPage. A
        // null key throws from the string switch before reaching it.
        int pageInt = -1;

        switch (pageStr) {
            case USER_MAIN_PAGE:
                pageInt = 0;
                break;
            case USER_VIP_LEVEL_PAGE:
                pageInt = 1;
                break;
            case USER_DETAIL_PAGE:
                pageInt = 2;
                break;
            case SET_AVATAR_PAGE:
                pageInt = 3;
                break;
            case SET_NICK_NAME_PAGE:
                pageInt = 4;
                break;
            case VISITOR_BIND_PAGE:
                pageInt = 5;
                break;
            case VISITOR_BIND_PHONE_PAGE:
                pageInt = 6;
                break;
            case VISITOR_BIND_PHONE_REGISTERED_PAGE:
                pageInt = 7;
                break;
            case VISITOR_BIND_PHONE_UNREGISTERED_PAGE:
                pageInt = 8;
                break;
            case VISITOR_BIND_ACCOUNT_PAGE:
                pageInt = 9;
                break;
            case VISITOR_BIND_ACCOUNT_REGISTERED_PAGE:
                pageInt = 10;
                break;
            case VISITOR_BIND_ACCOUNT_UNREGISTERED_PAGE:
                pageInt = 11;
                break;
            case VISITOR_BIND_SUCCESS_PAGE:
                pageInt = 12;
                break;
            case CHANGE_PWD_PAGE:
                pageInt = 13;
                break;
            case ACCOUNT_SAFE_PAGE:
                pageInt = 14;
                break;
            case ACCOUNT_ASSOCIATED_PAGE:
                pageInt = 15;
                break;
            case ACCOUNT_RELIEVE_HAS_SET_PWD_PAGE:
                pageInt = 16;
                break;
            case ACCOUNT_RELIEVE_NOT_SET_PWD_PAGE:
                pageInt = 17;
                break;
            case ACCOUNT_RELIEVE_SUCCESS_PAGE:
                pageInt = 18;
                break;
            case SAFE_BIND_PAGE:
                pageInt = 19;
                break;
            case SAFE_CHANGE_BOUND_PAGE:
                pageInt = 20;
                break;
            case ID_KEY:
                pageInt = 21;
                break;
            case PAY_PAGE:
                pageInt = 22;
                break;
            case USER_AGREEMENT_PAGE:
                pageInt = 23;
                break;
            case PRIVACY_POLICY_PAGE:
                pageInt = 24;
                break;
        }

        // Every branch calls init() on the page before pushing it, and some log a tracking node
        // after the push.
        switch (pageInt) {
            case 0:
                pageStack.push(new AccountPage(this).init());
                break;
            case 1:
                // Only webType is set here, so showBackButton and webTitle keep whatever values
                // earlier WebNormalView setup left in these static fields.
                WebNormalView.webType = WebPageConfig.vipUrl;
                pageStack.push(new WebNormalView(this).init());
                break;
            case 2:
                pageStack.push(new AccountDetailPage(this).init());
                com.ck.module.track.TrackManager.nodeLog(activity,"account_profile_index");
                break;
            case 3:
                pageStack.push(new AvatarSelectPage(this).init());
                com.ck.module.track.TrackManager.nodeLog(activity,"account_avatar_index");
                break;
            case 4:
                pageStack.push(new NickNamePage(this).init());
                com.ck.module.track.TrackManager.nodeLog(activity,"account_name_index");
                break;
            case 5:
                pageStack.push(new BindAccountView2(this).init());
                com.ck.module.track.TrackManager.nodeLog(activity,"account_bang_phone_index");
                break;
            case 6:
                pageStack.push(new BindPhonePage2(this).init());
                break;
            case 7:
                pageStack.push(new BindPhonePage(this).init());
                break;
            case 8:
                pageStack.push(new BindPhoneUnregisteredPage(this).init());
                break;
            case 9:
                pageStack.push(new BindAccountPage2(this).init());
                break;
            case 10:
                pageStack.push(new BindAccountPage(this).init());
                break;
            case 11:
                pageStack.push(new BindUnregisteredPage(this).init());
                break;
            case 12:
                pageStack.push(new BindSuccessPage(this).init());
                break;
            case 13:
                pageStack.push(new PasswordChangePage(this).init());
                com.ck.module.track.TrackManager.nodeLog(activity,"account_pw_index");
                break;
            case 14:
                pageStack.push(new AccountSafePage(this).init());
                com.ck.module.track.TrackManager.nodeLog(activity,"account_safe_index");
                break;
            case 15:
                pageStack.push(new AssociatedAccountPage(this).init());
                com.ck.module.track.TrackManager.nodeLog(activity,"account_safe_openlogin_index");
                break;
            case 16:
                pageStack.push(new RelieveHasPwdPage(this).init());
                break;
            case 17:
                pageStack.push(new RelieveNoPwdPage(this).init());
                break;
            case 18:
                pageStack.push(new RelieveSuccessPage(this).init());
                break;
            case 19:
                pageStack.push(new PhoneBindPage(this).init());
                com.ck.module.track.TrackManager.nodeLog(activity,"account_bang_phone_index");
                break;
            case 20:
                pageStack.push(new BindAccountView(this).init());
                break;
            case 21:
                pageStack.push(new IdVerifyPage(this).init());
                com.ck.module.track.TrackManager.nodeLog(activity,"account_real_index");
                break;
            case 22:
                pageStack.push(new PayWebView(this).init());
                break;
            case 23:
                // The static settings are written before new WebNormalView(this) is created. They
                // stay in place for any later WebNormalView page that does not overwrite them.
                WebNormalView.showBackButton = true;
                WebNormalView.webTitle = "用户协议";
                WebNormalView.webType = WebPageConfig.userAgreementUrl;
                pageStack.push(new WebNormalView(this).init());
                break;
            case 24:
                WebNormalView.showBackButton = true;
                WebNormalView.webTitle = "隐私政策";
                WebNormalView.webType = WebPageConfig.privateProtocolUrl;
                pageStack.push(new WebNormalView(this).init());
                break;
            // Unknown keys open AccountPage instead of failing.
            default:
                pageStack.push(new AccountPage(this).init());
        }

        // The old view is detached before the new top view is added, so the container never holds
        // more than one page view.
        container.removeAllViews();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pageStack.peek().getRootView(), lp);
    }

    @Override
    public boolean goBack(boolean refresh) {
        if (pendingPopToRoot) {
            popToRoot();
            return true;
        }
        if (pendingRefreshRoot) {
            popToRootAndRefresh();
            return true;
        }
        if (pageStack != null && pageStack.size() > 1) {
            pageStack.pop();
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // With refresh set, the panel switches to the user tab and the page now on top is
            // reloaded before its view is added back; showing the tab puts that view in the
            // container already, so the container is emptied after it.
            if (refresh) {
                panel.showPage("user", "user", null);

                pageStack.peek().refresh2();
            }
            container.removeAllViews();
            container.addView(pageStack.peek().getRootView(), lp);
            return true;
        } else {
            // With a single page or a null stack, nothing is popped and the caller decides what
            // back means.
            return false;
        }
    }

    @Override
    protected View buildContent() {
        // The stack is seeded only when it is empty; later builds reuse the existing pages and
        // just return the top view. Pending flags set after the first build therefore wait until
        // the stack has been cleared.
        if (pageStack.isEmpty()) {
            pageStack.push(new AccountPage(this).init());
            if (pendingBindPhone) {
                pageStack.push(new BindPhonePage2(this).init());
                pendingBindPhone = false;
            } else if (pendingPhoneLogin) {
                // bindType is a static field, so it remains "phone" for later PhoneBindPage
                // instances; navigateTo's case 19 does not set it.
                PhoneBindPage.bindType = "phone";
                pageStack.push(new PhoneBindPage(this).init());
                pendingPhoneLogin = false;
            } else if (pendingCustomPage) {
                WebNormalView.showBackButton = true;
                WebNormalView.webType = WebPageConfig.msgDisplayUrl;
                pageStack.push(new WebNormalView(this).init());
                pendingCustomPage = false;
            }else if (pendingExtraPage) {
                WebNormalView.showBackButton = true;
                WebNormalView.webType = WebPageConfig.gfDisplayUrl;
                pageStack.push(new WebNormalView(this).init());
                pendingExtraPage = false;
            }else if (pendingIssuePage) {
                WebNormalView.showBackButton = true;
                WebNormalView.webType = WebPageConfig.issueHtmlUrl;
                pageStack.push(new WebNormalView(this).init());
                pendingIssuePage = false;
            }else if (pendingLiveChatPage) {
                WebNormalView.showBackButton = true;
                WebNormalView.webType = WebPageConfig.liveChatHtmlUrl;
                pageStack.push(new WebNormalView(this).init());
                pendingLiveChatPage = false;
            }else if(AccountConfig.showPendingWebPage){
                WebNormalView.showBackButton = true;
                WebNormalView.webType = WebUrlConfig.pendingHtmlUrl;
                pageStack.push(new WebNormalView(this).init());
            }
        }
        // The top view is returned rather than added to container here.
        return pageStack.peek().getRootView();
    }

    @Override
    public Stack<BaseAccountPage> getPageStack() {
        return pageStack;
    }

    /**
     * The container is left untouched, so the current view stays on screen. The next buildContent
     * sees the empty stack, reseeds it and applies the pending flags.
     */
    public void clearStack() {
        pageStack.clear();
    }

    /**
     * Drops every page, including the old root, and shows a fresh AccountPage; unlike
     * buildContent, it ignores the pending flags.
     */
    public void resetToHome() {
        pageStack.removeAllElements();
        pageStack.push(new AccountPage(this).init());

        container.removeAllViews();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pageStack.peek().getRootView(), lp);
    }

    /**
     * Keeps only the bottom page and shows it without reloading. The stack must not be empty,
     * because peek on an empty Stack throws EmptyStackException.
     */
    public void popToRoot() {
        while (pageStack.size() > 1) {
            pageStack.pop();
        }
        container.removeAllViews();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pageStack.peek().getRootView(), lp);
        // Clearing the flag here stops goBack from redirecting again, including when popToRoot is
        // called directly.
        pendingPopToRoot = false;
    }

    public void popToRootAndRefresh() {
        while (pageStack.size() > 1) {
            pageStack.pop();
        }
        container.removeAllViews();

        // The reload runs after the old view is removed and before the root view is added back.
        pageStack.peek().refresh2();

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(pageStack.peek().getRootView(), lp);
        pendingRefreshRoot = false;
    }
}
