/*
 * Standard exit dialog with a banner image, up to three function slots and exit and continue
 * buttons, all driven by the static exit config AppConfig. onCreateView inflates the layout by
 * resource name and binds every view. setUiBeforeShow, which depends on those bindings, loads the
 * banner from AppConfig.title, fills the slots from normalItems entries 0 to 2 and attaches the
 * click listeners. Choices reach ExitDialogManager through the package-visible listener field.
 * show logs quit_img_index after the base dialog is shown.
 */
package com.ck.module.exit;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.image.ImageLoader;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.view.dialog.BaseDialog;
import com.ck.module.quit.config.AppConfig;
import com.ck.module.track.TrackManager;

/**
 * 普通类型退出
 */
public class NormalExitDialog extends BaseDialog<NormalExitDialog> {

    /**
     * Set once in the constructor and read by the listener objects in this package to forward exit
     * or continue.
     */
    ExitListener listener;
    private LinearLayout contentLayout;
    private ImageView bannerImage;
    private LinearLayout functionLayout;
    private RelativeLayout function1Layout;
    private ImageView function1Icon;
    private TextView function1Text;
    private RelativeLayout function2Layout;
    private ImageView function2Icon;
    private TextView function2Text;
    private RelativeLayout function3Layout;
    private ImageView function3Icon;
    private TextView function3Text;
    private Button exitButton;
    private Button continueButton;


    public NormalExitDialog(Context context, ExitListener listener) {
        super(context, false);
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public View onCreateView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // All ids here are resolved by name at run time, so they must match the ids in the layout
        // exactly or the lookup fails only when the dialog is built.
        View root = inflater.inflate(ResourceUtils.getLayoutId("cksdk_exit_type_normal_layout", mContext), null);
        contentLayout = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_n_content_ll", mContext));
        bannerImage = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_n_banner_img", mContext));
        functionLayout = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_n_function_ll", mContext));
        function1Layout = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_n_function_one_rl", mContext));
        function1Icon = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_n_function_one_img", mContext));
        function1Text = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_n_function_one_tv", mContext));
        function2Layout = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_n_function_two_rl", mContext));
        function2Icon = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_n_function_two_img", mContext));
        function2Text = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_n_function_two_tv", mContext));
        function3Layout = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_n_function_three_ll", mContext));
        function3Icon = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_n_function_three_img", mContext));
        function3Text = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_n_function_three_tv", mContext));
        exitButton = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_n_exit_btn", mContext));
        continueButton = root.findViewById(
                ResourceUtils.getIdId("rsdk_exit_n_continue_btn", mContext));
        setCanceledOnTouchOutside(false);//外部点击不退出
        // Cancels other than outside touches are handed to QuitCancelListener, which receives this
        // dialog.
        setOnCancelListener(new QuitCancelListener(this));
        return root;
    }

    @Override
    public void setUiBeforeShow() {
        // When title is empty, no image is requested and the banner keeps its layout content. It
        // stays clickable either way, because the listener below is always set.
        if (!TextUtils.isEmpty(AppConfig.title)) {
            ImageLoader.getInstance(mContext).load(
                    AppConfig.title, bannerImage, new QuitImageCallback(this));
        }
        bannerImage.setOnClickListener(new WebsiteClickListener(this));
        // The whole function row is visible only when all three entries have a name, so one blank
        // name hides all three. For example, names "A", "", "C" give GONE. normalItems must
        // therefore hold at least three entries.
        if (!TextUtils.isEmpty(AppConfig.normalItems.get(0).getTitle())
                && !TextUtils.isEmpty(AppConfig.normalItems.get(1).getTitle())
                && !TextUtils.isEmpty(AppConfig.normalItems.get(2).getTitle())) {
            functionLayout.setVisibility(View.VISIBLE);
        } else {
            functionLayout.setVisibility(View.GONE);
        }
        // A slot is filled only when both its icon URL and its name are non-empty, and otherwise
        // keeps the layout defaults. Its click listener is attached either way, so an unfilled
        // slot in a visible row still responds.
        if (!TextUtils.isEmpty(AppConfig.normalItems.get(0).getImageUrl())
                && !TextUtils.isEmpty(AppConfig.normalItems.get(0).getTitle())) {
            ImageLoader.getInstance(mContext).load(
                    AppConfig.normalItems.get(0).getImageUrl(), function1Icon, new WebsiteImageCallback(this));
            function1Text.setText(AppConfig.normalItems.get(0).getTitle());
        }
        function1Layout.setOnClickListener(new GiftClickListener(this));
        if (!TextUtils.isEmpty(AppConfig.normalItems.get(1).getImageUrl())
                && !TextUtils.isEmpty(AppConfig.normalItems.get(1).getTitle())) {
            ImageLoader.getInstance(mContext).load(
                    AppConfig.normalItems.get(1).getImageUrl(), function2Icon, new GiftImageCallback(this));
            function2Text.setText(AppConfig.normalItems.get(1).getTitle());
        }
        function2Layout.setOnClickListener(new BbsClickListener(this));
        if (!TextUtils.isEmpty(AppConfig.normalItems.get(2).getImageUrl())
                && !TextUtils.isEmpty(AppConfig.normalItems.get(2).getTitle())) {
            ImageLoader.getInstance(mContext).load(
                    AppConfig.normalItems.get(2).getImageUrl(), function3Icon, new BbsImageCallback(this));
            function3Text.setText(AppConfig.normalItems.get(2).getTitle());
        }
        // The third slot opens entry 2's URL, or a default page, through VipExitButtonListener.
        function3Layout.setOnClickListener(new VipExitButtonListener(this));
        exitButton.setOnClickListener(new QuitClickListener(this));
        continueButton.setOnClickListener(new ContinueClickListener(this));
    }

    @Override
    public void show() {
        super.show();
        // Logged only after super.show() returns.
        TrackManager.nodeLog(mContext, "quit_img_index");
    }

}
