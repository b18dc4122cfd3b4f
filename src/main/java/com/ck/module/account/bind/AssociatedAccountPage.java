/*
 * Shows, for a WeChat row and a QQ row, either the linked account's name or a go label, acting as
 * the view for a SecurityPresenter. setupViews asks the presenter to load and raises the loading
 * overlay; the answer comes back through removePlan with an AccountInfo or through closeScreen
 * with a message, and both lower the overlay. Rows appear only for login types enabled in
 * LoginState. setScreenEnabled opens one of two relieve pages, and onStart redraws a single row
 * chosen by the platform field.
 */
package com.ck.module.account.bind;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.UMAuthListener;

import org.json.JSONException;
import org.json.JSONObject;

import com.ck.framework.util.ResourceUtils;
import com.ck.module.account.base.BaseAccountPage;
import com.ck.module.account.listener.MainPresenter;
import com.ck.module.account.listener.MenuView;
import com.ck.module.account.model.AccountInfo;
import com.ck.module.account.presenter.SecurityPresenter;
import com.ck.module.account2.AccountConfig;
import com.ck.module.floatball.UserCenterNavigator;
import com.ck.module.track.TrackManager;
import com.ck.msdk.model.LoginState;

public class AssociatedAccountPage extends BaseAccountPage implements MainPresenter
{
    private RelativeLayout backLayout;
    private TextView titleText;
    private RelativeLayout wechatLayout;
    private TextView wechatNameText;
    private TextView wechatGoText;
    private RelativeLayout qqLayout;
    private TextView qqNameText;
    private TextView qqGoText;

    MenuView callback;
    UMAuthListener authListener = new ShareAuthListener(this);
    /**
     * Selects the row onStart redraws: "7" the QQ row, "4" the WeChat row; any other value makes
     * onStart do nothing.
     */
    String platform;
    /**
     * Last AccountInfo from removePlan, with its union-id fields rewritten from JSON to the bare
     * id; null from setupViews until data arrives, which closeScreen checks.
     */
    AccountInfo accountInfo;

    /**
     * Builds its own SecurityPresenter and registers it through setPresenter, so callback is set
     * before init runs setupViews.
     */
    public AssociatedAccountPage(UserCenterNavigator host) {
        super(host);
        setPresenter(new SecurityPresenter(activity, this));
    }

    private void navigate(String pageId) {
        ((UserCenterNavigator) host).navigateTo(pageId);
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(activity).inflate(
                ResourceUtils.getLayoutId("cksdk_fw_account_associated", activity), null);
        backLayout = (RelativeLayout) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_header_back_rl", activity));
        titleText = (TextView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_header_title_tv", activity));
        wechatLayout = (RelativeLayout) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_ml_associated_rl_wx", activity));
        wechatNameText = (TextView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_associated_wechat_name", activity));
        wechatGoText = (TextView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_associated_wechat_go", activity));
        qqLayout = (RelativeLayout) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_ml_associated_rl_qq", activity));
        qqNameText = (TextView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_associated_qq_name", activity));
        qqGoText = (TextView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_associated_qq_go", activity));
        return view;
    }

    @Override
    public void setPresenter(MenuView point) {
        callback = point;
    }

    @Override
    public void openPlan(AccountInfo accountInfo) {
    }

    @Override
    public void openScreen(String token) {
    }

    @Override
    public void openScreenWith(String token, String accountId) {
    }

    /**
     * With enabled false it fills RelieveHasPwdPage's static fields from accountInfo and opens
     * "account_relieve_has_set_pwd"; with enabled true it stores pwdToken on RelieveNoPwdPage and
     * opens "account_relieve_not_set_pwd".
     */
    @Override
    public void setScreenEnabled(boolean enabled, String pwdToken) {
        String pageId;
        if (!enabled) {
            if (accountInfo != null) {
                RelieveHasPwdPage.t2Account = AccountConfig.vname;
                // loginType 1 takes the QQ id and name, any other value the WeChat ones; e.g.
                // loginType 1 with qqUnionId "u1" stores "u1" as accountId. If accountInfo is
                // still null these statics keep whatever they held before.
                RelieveHasPwdPage.accountId = 1 ==
                        RelieveHasPwdPage.loginType ? accountInfo.qqUnionId : accountInfo.wechatUnionId;
                RelieveHasPwdPage.thirdPartyAccount =
                        1 == RelieveHasPwdPage.loginType ? accountInfo.qqName :
                                accountInfo.wechatName;
            }
            pageId = "account_relieve_has_set_pwd";
        } else {
            RelieveNoPwdPage.pwdToken = pwdToken;
            pageId = "account_relieve_not_set_pwd";
        }
        navigate(pageId);
    }

    /**
     * Runs on every init and refresh2: starts the load, shows rows only for enabled login types,
     * rebinds click listeners with fresh objects that replace earlier ones, then clears
     * accountInfo and raises the overlay until the presenter answers.
     */
    @Override
    protected void setupViews() {
        callback.onStart();
        backLayout.setVisibility(View.VISIBLE);
        if (LoginState.wechatLoginEnabled)
            wechatLayout.setVisibility(View.VISIBLE);
        else
            wechatLayout.setVisibility(View.GONE);

        if (LoginState.qqLoginEnabled)
            qqLayout.setVisibility(View.VISIBLE);
        else
            qqLayout.setVisibility(View.GONE);

        backLayout.setOnClickListener(new BackClickListener2(this));
        titleText.setText(ResourceUtils.getStringId("rsdk_fw_account_associated", activity));
        wechatNameText.setOnClickListener(new BackToLoginClick(this));
        wechatGoText.setOnClickListener(new WeixinLoginClick(this));
        qqNameText.setOnClickListener(new RefreshClickListener(this));
        qqGoText.setOnClickListener(new QqLoginClickListener(this));
        accountInfo = null;
        callback.loadThirdBindInfo();
        showLoadingView();
    }

    @Override
    public void refresh() {
    }

    /**
     * The object passed in is stored and mutated directly, not copied. Each union-id field may
     * hold JSON with "unionid" and "name"; e.g. qqUnionId {"unionid":"u1","name":"Tom"} becomes
     * qqUnionId "u1" and qqName "Tom", and the row shows "Tom" in grey. A null argument leaves the
     * rows untouched but still lowers the overlay.
     */
    @Override
    public void removePlan(AccountInfo accountInfo) {
        if (accountInfo != null) {
            this.accountInfo = accountInfo;
            // The QQ row counts as linked only for a non-empty id; it then shows the name label in
            // place of the go label.
            if (!TextUtils.isEmpty(accountInfo.qqUnionId)) {
                qqNameText.setVisibility(View.VISIBLE);
                qqGoText.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(this.accountInfo.qqUnionId);
                    if (jsonObject.has("unionid"))
                        this.accountInfo.qqUnionId = jsonObject.getString("unionid");

                    if (jsonObject.has("name")) {
                        this.accountInfo.qqName = jsonObject.getString("name");
                        // An empty name gets the placeholder text in a transparent colour, so the
                        // label keeps its space but reads as blank; JSON without "name" leaves the
                        // label text as it was.
                        if (!TextUtils.isEmpty(jsonObject.getString("name"))) {
                            qqNameText.setText(jsonObject.getString("name"));
                            qqNameText.setTextColor(Color.parseColor("#ff969696"));
                        } else {
                            qqNameText.setText("没有昵称");
                            qqNameText.setTextColor(Color.TRANSPARENT);
                        }
                    }
                } catch (JSONException e) {
                    // Text that is not JSON, such as a bare id, lands here and gets the same
                    // invisible placeholder while the id is kept unchanged.
                    e.printStackTrace();
                    qqNameText.setText("没有昵称");
                    qqNameText.setTextColor(Color.TRANSPARENT);
                }
            } else {
                qqNameText.setVisibility(View.GONE);
                qqGoText.setVisibility(View.VISIBLE);
            }
            // Unlike the QQ check, any non-null WeChat id, even an empty one, marks the row as
            // linked.
            if (this.accountInfo.wechatUnionId != null) {
                wechatNameText.setVisibility(View.VISIBLE);
                wechatGoText.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(this.accountInfo.wechatUnionId);
                    if (jsonObject.has("unionid"))
                        this.accountInfo.wechatUnionId = jsonObject.getString("unionid");

                    if (jsonObject.has("name")) {
                        this.accountInfo.wechatName = jsonObject.getString("name");
                        if (!TextUtils.isEmpty(jsonObject.getString("name"))) {
                            wechatNameText.setText(jsonObject.getString("name"));
                            wechatNameText.setTextColor(Color.parseColor("#ff969696"));
                        } else {
                            wechatNameText.setText("没有昵称");
                            wechatNameText.setTextColor(Color.TRANSPARENT);
                        }
                    }
                } catch (JSONException e) {
                    wechatNameText.setText("没有昵称");
                    wechatNameText.setTextColor(Color.TRANSPARENT);
                    // An empty id cannot parse as JSON and ends up here; the fixed non-empty value
                    // makes later TextUtils.isEmpty checks, as in onStart, treat WeChat as linked.
                    if (TextUtils.isEmpty(this.accountInfo.wechatUnionId))
                        this.accountInfo.wechatUnionId = "999999";

                }
            } else {
                wechatNameText.setVisibility(View.GONE);
                wechatGoText.setVisibility(View.VISIBLE);
            }
        }
        // Runs whether or not data arrived, ending the loading state begun in setupViews.
        hideLoading();
    }

    /**
     * One fixed message is turned into null, for which showError2 lowers the overlay without a
     * toast; any other non-empty message is toasted. With no account data yet, both rows fall back
     * to their go labels.
     */
    @Override
    public void closeScreen(String toastMessage) {
        showError2("该用户暂无绑定信息".equals(toastMessage)? null : toastMessage);
        if (accountInfo == null){
            qqNameText.setVisibility(View.GONE);
            qqGoText.setVisibility(View.VISIBLE);
            wechatNameText.setVisibility(View.GONE);
            wechatGoText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Redraws only the row named by platform from the stored accountInfo, with the same linked and
     * name rules as removePlan, and logs a tracking node. accountInfo is read without a null
     * check, so platform may only be "7" or "4" after removePlan has stored data.
     */
    @Override
    public void onStart() {
        if ("7".equals(platform)){
            TrackManager.nodeLog(activity, "account_safe_openlogin_qq_done");
            if (!TextUtils.isEmpty(accountInfo.qqUnionId)){
                qqNameText.setVisibility(View.VISIBLE);
                qqGoText.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(accountInfo.qqName)){
                    qqNameText.setText(accountInfo.qqName);
                    qqNameText.setTextColor(Color.parseColor("#ff969696"));
                }else {
                    qqNameText.setText("没有昵称");
                    qqNameText.setTextColor(Color.TRANSPARENT);
                }
            }else {
                qqNameText.setVisibility(View.GONE);
                qqGoText.setVisibility(View.VISIBLE);
            }
        }else if ("4".equals(platform)){
            TrackManager.nodeLog(activity, "account_safe_openlogin_weixin_done");
            if (!TextUtils.isEmpty(accountInfo.wechatUnionId)){
                wechatNameText.setVisibility(View.VISIBLE);
                wechatGoText.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(accountInfo.wechatName)){
                    wechatNameText.setText(accountInfo.wechatName);
                    wechatNameText.setTextColor(Color.parseColor("#ff969696"));
                }else {
                    wechatNameText.setText("没有昵称");
                    wechatNameText.setTextColor(Color.TRANSPARENT);
                }
            }else {
                wechatNameText.setVisibility(View.GONE);
                wechatGoText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        callback.onEnd();
    }

    /**
     * showTab and showToast toast only non-empty messages and in that case also lower the overlay
     * through showError2; showBadge and showBanner ignore their message.
     */
    @Override
    public void showTab(String toastMessage) {
        if (!TextUtils.isEmpty(toastMessage))
            showError2(toastMessage);
    }

    @Override
    public void showBadge(String toastMessage) {
    }

    @Override
    public void showToast(String toastMessage) {
        if (!TextUtils.isEmpty(toastMessage))
            showError2(toastMessage);
    }

    @Override
    public void showBanner(String toastMessage) {
    }
}
