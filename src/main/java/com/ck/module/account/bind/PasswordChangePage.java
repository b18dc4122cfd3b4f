/*
 * Three-step password change screen: step 1 takes a verification entry, step 2 a new password and
 * its confirmation, step 3 reports success. It serves as the PopupPresenter view for the
 * PasswordEditor built in the constructor: onPasswordVerified moves to step 2 and keeps a token,
 * onPasswordChanged moves to step 3, and showPasswordError only shows a message. setStep redraws the step
 * indicator, while the three content layouts are switched by whichever method changes the step.
 * The static verifyToken and flowMode outlive the page, so setupViews and onDestroy clear them.
 */
package com.ck.module.account.bind;

import android.content.res.Configuration;
import android.graphics.Color;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.util.DensityUtil;
import com.ck.framework.util.ResourceUtils;
import com.ck.module.account.base.BaseAccountPage;
import com.ck.module.account.listener.PopupPresenter;
import com.ck.module.account.listener.PopupView;
import com.ck.module.account.presenter.PasswordEditor;
import com.ck.module.floatball.BasePage;
import com.ck.module.login.LoginManager;
import com.ck.module.track.TrackManager;

public class PasswordChangePage extends BaseAccountPage implements PopupPresenter
{
    private RelativeLayout backLayout;
    private TextView titleText;
    private TextView stepOneText;
    private TextView stepTwoText;
    private TextView stepThreeText;
    private LinearLayout stepOneProgress;
    private LinearLayout stepTwoProgress;
    private View stepOneLine;
    private View stepTwoLine;
    private TextView checkText;
    private TextView modifyText;
    private TextView successText;
    private LinearLayout processLayout;
    private LinearLayout verifyLayout;
    private LinearLayout changeLayout;
    private LinearLayout successLayout;
    private Button saveButton;
    private Button successButton;
    private Button verifyNextButton;
    /**
     * Mirrors the step last passed to setStep, from 1 to 3.
     */
    private int step;

    ImageButton verifyClearButton;
    ImageButton newPwdClearButton;
    ImageButton confirmPwdClearButton;
    EditText verifyInput;
    ImageView verifyImage;
    EditText newPwdInput;
    ImageView newPwdToggle;
    EditText confirmPwdInput;
    ImageView confirmPwdToggle;
    /**
     * Token given to onPasswordVerified on the move to step 2; static, so it outlives this instance,
     * and it is reset to null on a fresh step 1, on success and in onDestroy.
     */
    public static String verifyToken;
    /**
     * "Third" makes the next setupViews start at step 2 and is consumed there; any other value,
     * including null, starts at step 1.
     */
    public static String flowMode;
    PopupView presenter;
    /**
     * Account passed to LoginManager.updatePassword once the change succeeds.
     */
    String userId;

    /**
     * Creates and registers its own PasswordEditor, so presenter is non-null before init calls
     * setupViews.
     */
    public PasswordChangePage(BasePage host) {
        super(host);
        step = 1;
        setPresenter(new PasswordEditor(activity, this));
    }

    /**
     * For currentStep from 1 to 3: earlier circles get the selected background at normal size, the
     * current one the selected background at the larger size, later ones the normal background;
     * labels up to the current step turn orange, the rest grey. Sizes are 18 and 23 dp in
     * portrait, 13 and 16 dp otherwise, so step 2 in portrait makes circle two 23 dp and circles
     * one and three 18 dp. Any other value changes nothing.
     */
    private void setStep(int currentStep) {
        int normalSize;
        int selectedSize;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            normalSize = DensityUtil.dp2px(activity, 18.0F);
            selectedSize = DensityUtil.dp2px(activity, 23.0F);
        } else {
            normalSize = DensityUtil.dp2px(activity, 13.0F);
            selectedSize = DensityUtil.dp2px(activity, 16.0F);
        }
        if (currentStep == 1) {
            stepOneText.setBackgroundResource(ResourceUtils.getDrawableId("cksdk_fw_as_process_select_bg", activity));
            ViewGroup.LayoutParams lp1 = stepOneText.getLayoutParams();
            lp1.height = selectedSize;
            lp1.width = selectedSize;
            stepTwoText.setBackgroundResource(ResourceUtils.getDrawableId("cksdk_fw_as_process_normal_bg", activity));
            ViewGroup.LayoutParams lp2 = stepTwoText.getLayoutParams();
            lp2.height = normalSize;
            lp2.width = normalSize;
            stepThreeText.setBackgroundResource(ResourceUtils.getDrawableId("cksdk_fw_as_process_normal_bg", activity));
            ViewGroup.LayoutParams lp3 = stepThreeText.getLayoutParams();
            lp3.height = normalSize;
            lp3.width = normalSize;
            checkText.setTextColor(Color.parseColor("#F88743"));
            modifyText.setTextColor(Color.parseColor("#999999"));
            successText.setTextColor(Color.parseColor("#999999"));
            // Step 1 shows its own progress view; from step 2 on, each finished step shows a
            // connector line instead, and only the current step's progress view is visible, with
            // none at step 3.
            stepOneProgress.setVisibility(View.VISIBLE);
            stepOneLine.setVisibility(View.GONE);
            stepTwoProgress.setVisibility(View.GONE);
            stepTwoLine.setVisibility(View.GONE);
        } else if (currentStep == 2) {
            stepOneText.setBackgroundResource(ResourceUtils.getDrawableId("cksdk_fw_as_process_select_bg", activity));
            ViewGroup.LayoutParams lp1 = stepOneText.getLayoutParams();
            lp1.height = normalSize;
            lp1.width = normalSize;
            stepTwoText.setBackgroundResource(ResourceUtils.getDrawableId("cksdk_fw_as_process_select_bg", activity));
            ViewGroup.LayoutParams lp2 = stepTwoText.getLayoutParams();
            lp2.height = selectedSize;
            lp2.width = selectedSize;
            stepThreeText.setBackgroundResource(ResourceUtils.getDrawableId("cksdk_fw_as_process_normal_bg", activity));
            ViewGroup.LayoutParams lp3 = stepThreeText.getLayoutParams();
            lp3.height = normalSize;
            lp3.width = normalSize;
            checkText.setTextColor(Color.parseColor("#F88743"));
            modifyText.setTextColor(Color.parseColor("#F88743"));
            successText.setTextColor(Color.parseColor("#999999"));
            stepOneProgress.setVisibility(View.GONE);
            stepOneLine.setVisibility(View.VISIBLE);
            stepTwoProgress.setVisibility(View.VISIBLE);
            stepTwoLine.setVisibility(View.GONE);
        } else if (currentStep == 3) {
            stepOneText.setBackgroundResource(ResourceUtils.getDrawableId("cksdk_fw_as_process_select_bg", activity));
            ViewGroup.LayoutParams lp1 = stepOneText.getLayoutParams();
            lp1.height = normalSize;
            lp1.width = normalSize;
            stepTwoText.setBackgroundResource(ResourceUtils.getDrawableId("cksdk_fw_as_process_select_bg", activity));
            ViewGroup.LayoutParams lp2 = stepTwoText.getLayoutParams();
            lp2.height = normalSize;
            lp2.width = normalSize;
            stepThreeText.setBackgroundResource(ResourceUtils.getDrawableId("cksdk_fw_as_process_select_bg", activity));
            ViewGroup.LayoutParams lp3 = stepThreeText.getLayoutParams();
            lp3.height = selectedSize;
            lp3.width = selectedSize;
            checkText.setTextColor(Color.parseColor("#F88743"));
            modifyText.setTextColor(Color.parseColor("#F88743"));
            successText.setTextColor(Color.parseColor("#F88743"));
            stepOneProgress.setVisibility(View.GONE);
            stepOneLine.setVisibility(View.VISIBLE);
            stepTwoProgress.setVisibility(View.GONE);
            stepTwoLine.setVisibility(View.VISIBLE);
        }
        // The LayoutParams above were changed in place, which does not trigger a new layout by
        // itself; this request makes the new sizes take effect.
        processLayout.requestLayout();
    }

    /**
     * Binds every view the flow uses; the package-visible fields are read by the listener classes
     * in this package.
     */
    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(activity).inflate(
                ResourceUtils.getLayoutId("cksdk_fw_pwd_change_layout", activity), null);

        backLayout = (RelativeLayout) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_header_back_rl", activity));
        titleText = (TextView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_header_title_tv", activity));
        stepOneText = (TextView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_pc_step_one_tap_tv", activity));
        stepTwoText = (TextView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_pc_step_two_tap_tv", activity));
        stepThreeText = (TextView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_pc_step_three_tap_tv", activity));
        stepOneProgress = (LinearLayout) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_pc_step_one_process_ll", activity));
        stepTwoProgress = (LinearLayout) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_pc_step_two_process_ll", activity));
        stepOneLine = view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_pc_step_one_process_view", activity));
        stepTwoLine = view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_pc_step_two_process_view", activity));
        checkText = (TextView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_pc_check_tv", activity));
        modifyText = (TextView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_pc_modify_tv", activity));
        successText = (TextView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_pc_success_tv", activity));
        verifyLayout = (LinearLayout) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_pc_v_ll", activity));
        verifyInput = (EditText) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_pc_v_tv", activity));
        verifyNextButton = (Button) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_pc_v_next_btn", activity));
        verifyImage = (ImageView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_pc_v_img", activity));
        changeLayout = (LinearLayout) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_cp_c_ll", activity));
        newPwdInput = (EditText) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_cp_c_p_et", activity));
        confirmPwdInput = (EditText) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_cp_c_pa_et", activity));
        saveButton = (Button) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_cp_c_save_btn", activity));
        newPwdToggle = (ImageView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_pc_c_p_img", activity));
        confirmPwdToggle = (ImageView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_pc_c_pa_img", activity));
        successLayout = (LinearLayout) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_cp_s_ll", activity));
        successButton = (Button) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_cp_s_confirm_btn", activity));
        processLayout = (LinearLayout) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_pc_process_ll", activity));

        verifyClearButton = (ImageButton) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_pc_v_clear_ibtn", activity));
        newPwdClearButton = (ImageButton) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_cp_c_p_clear_ibtn", activity));
        confirmPwdClearButton = (ImageButton) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_cp_c_pa_clear_ibtn", activity));
        return view;
    }

    @Override
    public void setPresenter(PopupView popupview) {
        presenter = popupview;
    }

    /**
     * Success: clears the token, shows step 3 with only the success layout, hides the back button
     * so successButton is the way out, calls LoginManager.updatePassword for userId, and toasts
     * msg if it is non-empty.
     */
    @Override
    public void onPasswordChanged(String msg) {
        TrackManager.nodeLog(activity, "account_pw_done");
        verifyToken = null;
        step = 3;
        setStep(3);
        backLayout.setVisibility(View.GONE);
        verifyLayout.setVisibility(View.GONE);
        changeLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
        LoginManager.getInstance().updatePassword(userId);
        showError2(msg);
    }

    /**
     * Keeps the token in the static field and shows the step-2 form; the back button stays visible
     * here.
     */
    @Override
    public void onPasswordVerified(String fToken,String msg) {
        TrackManager.nodeLog(activity, "account_pw_change_index");
        PasswordChangePage.verifyToken = fToken;
        step = 2;
        setStep(2);
        verifyLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.GONE);
        changeLayout.setVisibility(View.VISIBLE);
        showError2(msg);
    }

    /**
     * Runs on init and refresh2: starts the presenter load, then resets the page to step 1, or to
     * step 2 when flowMode is "Third", and empties all three inputs.
     */
    @Override
    protected void setupViews() {
        presenter.onStart();
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(new BackClickListener(this));
        titleText.setText(ResourceUtils.getStringId("rsdk_fw_pwd_change", activity));
        if ("Third".equals(flowMode)) {
            // Cleared at once so only one setup skips verification.
            flowMode = null;
            step = 2;
            setStep(2);
            verifyLayout.setVisibility(View.GONE);
            successLayout.setVisibility(View.GONE);
            changeLayout.setVisibility(View.VISIBLE);
        } else {
            step = 1;
            setStep(1);
            // Any token from an earlier run is dropped, since step 1 starts verification over.
            verifyToken = null;
            verifyLayout.setVisibility(View.VISIBLE);
            changeLayout.setVisibility(View.GONE);
            successLayout.setVisibility(View.GONE);
        }
        newPwdInput.getText().clear();
        confirmPwdInput.getText().clear();
        verifyInput.getText().clear();
        // The clear buttons start hidden on the emptied form.
        verifyClearButton.setVisibility(View.GONE);
        newPwdClearButton.setVisibility(View.GONE);
        confirmPwdClearButton.setVisibility(View.GONE);
        verifyClearButton.setOnClickListener(new ClearVerifyInputListener(this));
        newPwdClearButton.setOnClickListener(new ClearNewPwdListener(this));
        confirmPwdClearButton.setOnClickListener(new ClearConfirmPwdListener(this));
        verifyInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        verifyInput.setOnFocusChangeListener(new PasswordFocusListener(this));
        newPwdInput.setOnFocusChangeListener(new ConfirmPasswordFocusListener(this));
        confirmPwdInput.setOnFocusChangeListener(new SecondPasswordFocusListener(this));
        verifyNextButton.setOnClickListener(new PasswordSubmitListener(this));
        saveButton.setOnClickListener(new PasswordSaveListener(this));
        // ReturnToMainListener empties the page stack and opens the main page, so leaving after
        // success never returns into this flow through the stack.
        successButton.setOnClickListener(new ReturnToMainListener(this));
    }

    /**
     * Shows the message and lowers the overlay without changing the step.
     */
    @Override
    public void showPasswordError(String msg) {
        showError2(msg);
    }

    /**
     * Clears both statics so a later instance starts fresh at step 1, then lets the presenter
     * reset.
     */
    @Override
    public void onDestroy() {
        verifyToken = null;
        flowMode = null;
        presenter.onEnd();
    }
}
