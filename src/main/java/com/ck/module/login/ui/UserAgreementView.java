/*
 * Page that shows either the user agreement or the privacy policy in an embedded web view, chosen
 * by the type string given to the constructor. createContentView sets the title and inserts the
 * web view holder's view into the content area. bindEvents then wires the back button and loads
 * the matching URL from WebPageConfig. The back target comes from the static backPage, read at the
 * moment of the tap.
 */
package com.ck.module.login.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.channel.WebPageConfig;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.webview.SdkWebViewHolder;
import com.ck.module.forgetpwd.base.BaseLoadablePage;
import com.ck.module.login.LoginPageManager;

public class UserAgreementView extends BaseLoadablePage<UserAgreementView> {
    /**
     * Static name of the page the back button returns to, read when back is tapped, so it has to
     * be set before then. The value set last applies to every instance.
     */
    public static String backPage;

    private String pageType;

    private ImageView backButton;

    private RelativeLayout containerLayout;

    private TextView titleText;

    private RelativeLayout contentLayout;

    private SdkWebViewHolder webViewHolder;

    public UserAgreementView(Activity activity, String type, LoginPageManager host) {
        super(activity, host);
        // pageType must be non-null, because both createContentView and bindEvents call equals on
        // it.
        this.pageType = type;
    }

    @Override
    protected View createContentView() {
        View root = LayoutInflater.from(this.activity).inflate(ResourceUtils.getLayoutId("cksdk_user_user_agreement_layout", this.activity), null);
        this.backButton = (ImageView)root.findViewById(ResourceUtils.getIdId("rsdk_user_user_agreement_back_btn", this.activity));
        this.contentLayout = (RelativeLayout)root.findViewById(ResourceUtils.getIdId("rsdk_user_user_agreement_content_rl", this.activity));
        this.containerLayout = (RelativeLayout)root.findViewById(ResourceUtils.getIdId("rsdk_user_user_agreement_container_rl", this.activity));
        this.titleText = (TextView)root.findViewById(ResourceUtils.getIdId("rsdk_user_user_agreement_title", this.activity));
        // Only "user_agreement" and "privacy_policy" are handled. Any other type keeps the
        // layout's own title, and bindEvents then loads no URL.
        if (this.pageType.equals("user_agreement")) {
            this.titleText.setText(ResourceUtils.getStringId("rsdk_user_agreement", this.activity));
        } else if (this.pageType.equals("privacy_policy")) {
            this.titleText.setText(ResourceUtils.getStringId("rsdk_user_privacy_policy", this.activity));
        }
        RelativeLayout.LayoutParams  layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.webViewHolder = new SdkWebViewHolder(this.activity);
        contentLayout.addView(webViewHolder.getHolderView(), layoutParams);
        return root;
    }

    @Override
    protected void bindEvents() {
        this.backButton.setOnClickListener(new UserAgreementBackClickListener(this));
        if (this.pageType.equals("user_agreement")) {
            this.webViewHolder.loadUrl(WebPageConfig.userAgreementUrl);
        } else if (this.pageType.equals("privacy_policy")) {
            this.webViewHolder.loadUrl(WebPageConfig.privateProtocolUrl);
        }
    }
}
