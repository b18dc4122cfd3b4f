/*
 * Configures the one-tap phone-number login page of PhoneNumberAuthHelper as a centred dialog for
 * the given activity. applyAuthUi clears earlier custom registrations and computes the dialog
 * width in dp from the screen size and orientation. It then registers an XML header layout, whose
 * view hooks come from QuickLoginViewDelegate, and sets the texts, colours, sizes and privacy
 * links through AuthUIConfig. Sizes are read from dimension resources as pixel offsets and
 * converted to dp before they reach the builder. The helper and activity fields are public so that
 * the delegate and its close listener can reach them.
 */
package com.ck.module.login;

import android.app.Activity;
import android.graphics.Color;

import com.ck.framework.channel.WebPageConfig;
import com.ck.framework.util.DensityUtil;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ScreenUtil;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public class QuickLoginUiConfigurator {
    public PhoneNumberAuthHelper authHelper;
    public Activity activity;

    /**
     * Nothing is applied to the helper until applyAuthUi runs.
     */
    public QuickLoginUiConfigurator(PhoneNumberAuthHelper authHelper, Activity activity) {
        this.authHelper = authHelper;
        this.activity = activity;
    }

    public void applyAuthUi() {
        // Removes registrations from any earlier call, so each call starts without custom XML or
        // view configs.
        this.authHelper.removeAuthRegisterXmlConfig();
        this.authHelper.removeAuthRegisterViewConfig();

        int dialogWidth;
        // In Configuration, orientation 1 is portrait; there the width is 85% of the screen width,
        // e.g. 1080 px becomes 918 px before conversion to dp.
        if (activity.getResources().getConfiguration().orientation == 1) {
            dialogWidth = DensityUtil.pxToDp(this.activity, (float) (ScreenUtil.getScreenWidth(this.activity) * 0.85));
        } else {
            // In landscape the width is 85% of the screen height when that exceeds 355 dp in
            // pixels, and a flat 355 dp otherwise; e.g. a 1080 px height gives 918 px, so if
            // dpToPx(355) returns 1065 the width stays 355.
            boolean isLand = (double) ScreenUtil.getScreenHeight(this.activity) * 0.85 > (double)DensityUtil.dp2px(this.activity, 355.0F);
            dialogWidth = !isLand ? 355 : DensityUtil.pxToDp(this.activity, (float) ((double) ScreenUtil.getScreenHeight(this.activity) * 0.85));
        }

        // A zero width falls back to the dialog-width dimension resource.
        if (dialogWidth == 0) {
            // The dimension is read in pixels and converted with pxToDp.
            dialogWidth = DensityUtil.pxToDp(this.activity, this.activity.getResources().getDimensionPixelOffset(ResourceUtils.getDimenId("rsdk_user_quicklogin_dialog_width", this.activity)));
        }

        // The registered layout is handed to QuickLoginViewDelegate.onViewCreated, which hides its
        // back button and wires its close button.
        authHelper.addAuthRegisterXmlConfig((new AuthRegisterXmlConfig.Builder())
                .setLayout(ResourceUtils.getResourceId("cksdk_user_login_logo", "layout", this.activity), new QuickLoginViewDelegate(this))
                .build());

        // The logo, slogan, navigation bar and status bar are hidden, and the page is a centred
        // dialog of the computed width, with its height taken from a dimension resource. The two
        // app agreements link to WebPageConfig.userAgreementUrl and privateProtocolUrl and are joined by two
        // connector strings, and the privacy checkbox starts unchecked.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setNavHidden(true)
                .setStatusBarHidden(true)
                .setStatusBarUIFlag(1024).setWebViewStatusBarColor(0)
                .setProtocolAction(activity.getPackageName() + ".protocolWeb")
                .setPageBackgroundPath("cksdk_dialog_bg_bind_phone")
                .setPackageName(activity.getPackageName())
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setNumberColor(Color.parseColor("#000000"))
                .setNumberSizeDp(DensityUtil.pxToDp(activity, this.activity.getResources().getDimensionPixelOffset(ResourceUtils.getDimenId("rsdk_user_quicklogin_number_size", this.activity))))
                .setNumFieldOffsetY(DensityUtil.pxToDp(activity, this.activity.getResources().getDimensionPixelOffset(ResourceUtils.getDimenId("rsdk_user_quicklogin_number_offsety", this.activity))))
                .setLogBtnText(this.activity.getResources().getString(ResourceUtils.getStringId("rsdk_user_quicklogin_btn_text", this.activity)))
                .setLogBtnTextColor(-1)
                .setLogBtnTextSizeDp(DensityUtil.pxToDp(activity, this.activity.getResources().getDimensionPixelOffset(ResourceUtils.getDimenId("rsdk_user_quicklogin_logbtn_size", this.activity))))
                .setLogBtnHeight(DensityUtil.pxToDp(activity, this.activity.getResources().getDimensionPixelOffset(ResourceUtils.getDimenId("rsdk_user_quicklogin_logbtn_height", this.activity))))
                .setLogBtnMarginLeftAndRight(DensityUtil.pxToDp(activity, this.activity.getResources().getDimensionPixelOffset(ResourceUtils.getDimenId("rsdk_user_quicklogin_logbtn_margin_leftandright", this.activity))))
                .setLogBtnBackgroundPath("cksdk_btn_bg_red")
                .setLogBtnOffsetY(DensityUtil.pxToDp(activity, this.activity.getResources().getDimensionPixelOffset(ResourceUtils.getDimenId("rsdk_user_quicklogin_logbtn_offsety", this.activity))))
                .setLogBtnLayoutGravity(1)
                .setSwitchAccHidden(false)
                .setSwitchAccText(this.activity.getResources().getString(ResourceUtils.getStringId("rsdk_user_quicklogin_other", this.activity)))
                .setSwitchAccTextColor(Color.parseColor("#010101"))
                .setSwitchAccTextSizeDp(DensityUtil.pxToDp(activity, this.activity.getResources().getDimensionPixelOffset(ResourceUtils.getDimenId("rsdk_user_quicklogin_switchacc_size", this.activity))))
                .setSwitchOffsetY(DensityUtil.pxToDp(activity, this.activity.getResources().getDimensionPixelOffset(ResourceUtils.getDimenId("rsdk_user_quicklogin_switchacc_offsety", this.activity))))
                .setAppPrivacyOne(this.activity.getResources().getString(ResourceUtils.getStringId("rsdk_user_quicklogin_privacy_protocols_text", this.activity)),WebPageConfig.userAgreementUrl)
                .setAppPrivacyTwo(this.activity.getResources().getString(ResourceUtils.getStringId("rsdk_user_quicklogin_privacy_text", this.activity)),WebPageConfig.privateProtocolUrl)
                .setPrivacyConectTexts(new String[]{this.activity.getResources().getString(ResourceUtils.getStringId("rsdk_user_quicklogin_privacy_conect_text_one", this.activity)),
                        this.activity.getResources().getString(ResourceUtils.getStringId("rsdk_user_quicklogin_privacy_conect_text_two", this.activity))})
                .setAppPrivacyColor(Color.GRAY, this.activity.getResources().getColor(ResourceUtils.getColorId("rsdk_orange", this.activity)))
                .setPrivacyBefore(this.activity.getResources().getString(ResourceUtils.getStringId("rsdk_user_quicklogin_privacybefore", this.activity)))
                .setPrivacyOffsetY(DensityUtil.pxToDp(activity, this.activity.getResources().getDimensionPixelOffset(ResourceUtils.getDimenId("rsdk_user_quicklogin_privacy_offsety", this.activity))))
                .setPrivacyState(false)
                .setPrivacyTextSize(DensityUtil.pxToDp(activity, this.activity.getResources().getDimensionPixelOffset(ResourceUtils.getDimenId("rsdk_user_quicklogin_privacy_text_size", this.activity))))
                .setUncheckedImgPath("cksdk_user_authlogin_unchecked")
                .setCheckedImgPath("cksdk_user_authlogin_checked")
                .setCheckBoxWidth(14)
                .setCheckBoxHeight(14)
                .setCheckboxHidden(false)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogBtnToastHidden(true)
                .setDialogWidth(dialogWidth)
                .setDialogHeight(DensityUtil.pxToDp(activity, this.activity.getResources().getDimensionPixelOffset(ResourceUtils.getDimenId("rsdk_user_quicklogin_dialog_height", this.activity))))
                .setDialogBottom(false)
                .create());
    }
}
