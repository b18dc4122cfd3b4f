/*
 * Runs the login dialog's pages inside one container, showing one at a time. Each page is built on
 * first request, then kept in a map by key and reused, so its state survives switching away and
 * back. showPage refreshes and reuses a cached page, while reloadPage discards the cached one and
 * builds a new one. Both clear the container, record currentPage, and let the dialog update its
 * back button through getPageView. The first build of most pages also sends a tracking event.
 */
package com.ck.module.login;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ck.module.forgetpwd.base.BaseLoadablePage;
import com.ck.module.login.ui.AccountLoginView;
import com.ck.module.login.ui.AuthCodeView;
import com.ck.module.login.ui.FindPhonePwdView;
import com.ck.module.login.ui.FindPwdAccountView;
import com.ck.module.login.ui.MainLoginView;
import com.ck.module.login.ui.PasswordLoginView;
import com.ck.module.login.ui.PlatformLoginView;
import com.ck.module.login.ui.RegisterAccountView;
import com.ck.module.login.ui.ResetPasswordView;
import com.ck.module.login.ui.SwitchAccountView;
import com.ck.module.login.ui.UserAgreementView;
import com.ck.module.login.ui.VerifyCodePage;
import com.ck.module.track.TrackManager;

import java.util.HashMap;
import java.util.Map;

public class LoginPageManager {

    /**
     * These keys index the page map and select the case in createPage; callers pass them to
     * showPage and reloadPage.
     */
    public static final String SWITCH_PAGE = "switch";
    public static final String MAIN_LOGIN_PAGE = "main_login";

    public static final String RASTAR_LOGIN_PAGE = "rastar_login";
    public static final String ACCOUNT_PAGE = "account";
    public static final String DEFAULT_ACCOUNT_PAGE = "default_account";
    public static final String PWD_MAIN_PAGE = "pwdMain";

    public static final String PWD_CHECK_PHONE_PAGE = "pwdCheck_phone";
    public static final String PWD_CHECK_RASTAR_PAGE = "pwdCheck_rastar";
    public static final String PWD_SET_PHONE_PAGE = "pwdSet_phone";
    public static final String PWD_SET_RASTAR_PAGE = "pwdSet_rastar";

    public static final String AGREEMENT_PAGE = "agreement";
    public static final String PRIVACY_POLICY_PAGE = "privacy_policy";

    public static final String AUTHCODE_PAGE = "authcode";
    public static final String PWD_PHONE_LOGIN_PAGE = "pwd_phone_login";
    public static final String FIND_PWD_PAGE = "find_pwd";
    public static final String PLATFORM_LOGIN_PAGE = "platform_login";

    /**
     * Key of the page last placed in the container by showPage or reloadPage; null until a page is
     * shown.
     */
    public String currentPage;

    private LoginDialog navigator;
    private Activity activity;
    private ViewGroup container;
    /**
     * Built pages by key. Only createPage adds entries, and only destroyPage or destroyAllPages
     * remove them.
     */
    private HashMap<String, BaseLoadablePage> pages;

    public LoginPageManager(Activity activity, LoginDialog navigator, ViewGroup container) {
        this.activity = activity;
        this.navigator = navigator;
        this.container = container;
        pages = new HashMap<String, BaseLoadablePage>();
    }

    /**
     * Builds the page on a cache miss and tells the navigator which key is now shown, so it can
     * set the back button. It then returns the page's root view for the container.
     */
    private View getPageView(String key) {
        if (pages.get(key) == null) {
            createPage(key);
        }

        if (getNavigator() != null) {
            getNavigator().updateBackVisibility(key);
        }

        return pages.get(key).getRootView();
    }

    /**
     * Each case builds, inflates and caches one page. Cases that break reach the single nodeLog at
     * the end, which logs the event held in track. Cases that return log their own event inside
     * the case, or none at all, as with the two agreement pages. A key with no case builds and
     * caches nothing.
     */
    private void createPage(String key) {
        BaseLoadablePage page = null;
        String track = null;

        switch (key) {
            case SWITCH_PAGE:
                page = new SwitchAccountView(activity, this);
                page.inflateView();
                track = "show_change_index";
                pages.put(SWITCH_PAGE, page);
                break;
            case MAIN_LOGIN_PAGE:
                page = new MainLoginView(activity, this);
                page.inflateView();
                track = "show_login_home_index";
                pages.put(MAIN_LOGIN_PAGE, page);
                break;
            case RASTAR_LOGIN_PAGE:
                page = new AccountLoginView(activity, this);
                page.inflateView();
                track = "show_rastar_account_login_index";
                pages.put(RASTAR_LOGIN_PAGE, page);
                break;
            case AGREEMENT_PAGE:
                page = new UserAgreementView(activity, "user_agreement", this);
                page.inflateView();
                pages.put(AGREEMENT_PAGE, page);
                return;
            case PRIVACY_POLICY_PAGE:
                page = new UserAgreementView(activity, "privacy_policy", this);
                page.inflateView();
                pages.put(PRIVACY_POLICY_PAGE, page);
                return;
            case ACCOUNT_PAGE:
                page = new RegisterAccountView(activity, this);
                page.inflateView();
                pages.put(ACCOUNT_PAGE, page);
                TrackManager.nodeLog(activity, "show_accountreg_index");
                return;
            case DEFAULT_ACCOUNT_PAGE:
                // Same view class as ACCOUNT_PAGE, but it is given its key as a third argument and
                // cached as a separate instance.
                page = new RegisterAccountView(activity, this, DEFAULT_ACCOUNT_PAGE);
                page.inflateView();
                pages.put(DEFAULT_ACCOUNT_PAGE, page);
                TrackManager.nodeLog(activity, "show_accountreg_index");
                return;
            case PWD_MAIN_PAGE:
                page = new FindPwdAccountView(activity, this);
                page.inflateView();
                pages.put(PWD_MAIN_PAGE, page);
                TrackManager.nodeLog(activity, "show_forget_account_index");
                return;
            case PWD_CHECK_PHONE_PAGE:
                // The phone and rastar check pages share a view class, as do the two reset pages
                // below. Each is cached under its own key, so every flow keeps its own instance.
                page = new VerifyCodePage(activity, this);
                page.inflateView();
                track = "forget_phone_index";
                pages.put(PWD_CHECK_PHONE_PAGE, page);
                break;
            case PWD_CHECK_RASTAR_PAGE:
                page = new VerifyCodePage(activity, this);
                page.inflateView();
                pages.put(PWD_CHECK_RASTAR_PAGE, page);
                // This case logs two events: the page-shown event here, and the code-sent event
                // through track after the switch.
                TrackManager.nodeLog(activity, "show_forget_verification_index");
                track = "sent_forget_verification_code";
                break;
            case PWD_SET_PHONE_PAGE:
                page = new ResetPasswordView(activity, this);
                page.inflateView();
                pages.put(PWD_SET_PHONE_PAGE, page);
                TrackManager.nodeLog(activity, "show_forget_setup_index");
                return;
            case PWD_SET_RASTAR_PAGE:
                page = new ResetPasswordView(activity, this);
                page.inflateView();
                pages.put(PWD_SET_RASTAR_PAGE, page);
                TrackManager.nodeLog(activity, "show_forget_setup_index");
                return;
            case AUTHCODE_PAGE:
                page = new AuthCodeView(activity, this);
                page.inflateView();
                track = "show_verification_code_login_index";
                pages.put(AUTHCODE_PAGE, page);
                break;
            case FIND_PWD_PAGE:
                page = new FindPhonePwdView(activity, this);
                page.inflateView();
                pages.put(FIND_PWD_PAGE, page);
                TrackManager.nodeLog(activity, "show_forget_account_index");
                return;
            case PWD_PHONE_LOGIN_PAGE:
                page = new PasswordLoginView(activity, this);
                page.inflateView();
                track = "show_password_login_index";
                pages.put(PWD_PHONE_LOGIN_PAGE, page);
                break;
            case PLATFORM_LOGIN_PAGE:
                page = new PlatformLoginView(activity, this);
                page.inflateView();
                track = "show_polymerization_index";
                pages.put(PLATFORM_LOGIN_PAGE, page);
                break;
            default:
                return;
        }

        TrackManager.nodeLog(activity, track);
    }

    public LoginDialog getNavigator() {
        return navigator;
    }

    /**
     * A key that has not been built yet is skipped, so a page gets no refresh on its first show.
     */
    public void refreshPage(String key) {
        if (pages.get(key) != null) {
            pages.get(key).refresh();
        }
    }

    public void refreshAllPages() {
        for (Map.Entry<String, BaseLoadablePage> entry : pages.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().refresh();
            }
        }
    }

    /**
     * Releases the page before removing it, so the next show of that key builds a fresh one.
     */
    public void destroyPage(String key) {
        if (pages.get(key) != null) {
            pages.get(key).release();
            pages.remove(key);
        }
    }

    /**
     * Releases every cached page, then empties the map in one step after the loop. Removing
     * entries inside the entrySet loop would break the iteration.
     */
    public void destroyAllPages() {
        for (Map.Entry<String, BaseLoadablePage> entry : pages.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().release();
            }
        }
        pages.clear();
    }

    /**
     * The refresh runs before the view swap, so a cached page shows current data when it is added.
     * A null container makes the call a no-op and leaves currentPage unchanged.
     */
    public void showPage(String key) {
        if (container == null) {
            return;
        }
        refreshPage(key);
        container.removeAllViews();
        currentPage = key;
        container.addView(getPageView(key));
    }

    /**
     * Unlike showPage, this first drops any cached instance, so the key always gets a freshly
     * built, inflated and tracked page.
     */
    public void reloadPage(String key) {
        if (container == null) {
            return;
        }
        destroyPage(key);
        container.removeAllViews();
        currentPage = key;
        container.addView(getPageView(key));
    }
}
