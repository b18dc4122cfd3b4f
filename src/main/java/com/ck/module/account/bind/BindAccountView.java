/*
 * Drives a three-step flow for binding or changing an account's phone or email. The steps are:
 * verify a code sent to the current account, enter the new contact and its code, then show
 * success. createContentView finds every widget, and setupViews configures them from the static
 * action, channel, accountType and account fields and wires listeners that work on this page's
 * package-private fields. The presenter reports results through the SettingsPresenter callbacks.
 * These either start one of two 60-second resend countdowns or move the visible panel and step
 * indicator forward. onDestroy detaches the presenter and cancels both timers.
 */
package com.ck.module.account.bind;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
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
import com.ck.module.floatball.UserCenterNavigator;
import com.ck.module.account.listener.SettingsPresenter;
import com.ck.module.account.listener.SettingsView;
import com.ck.module.account.presenter.PhoneBindPresenter;
import com.ck.module.account.base.BaseAccountPage;
import com.ck.module.login.AccountStore;
import com.ck.module.account2.AccountConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class BindAccountView extends BaseAccountPage implements SettingsPresenter {

    /**
     * Static inputs read by setupViews. action picks bind versus change wording, channel picks the
     * email or phone form, and accountType and account describe the currently bound account shown
     * masked in step one. action, channel and accountType must be non-null before setupViews runs,
     * because equals is called on them directly.
     */
    public static String action;
    public static String channel;
    public static String accountType;
    public static String account;
    /**
     * Holds "1" until resetSettingWith stores the value the presenter passes when step one
     * succeeds.
     */
    String token = "1";
    /**
     * Bound to the main looper, so countdown callbacks can post widget updates onto the UI thread.
     */
    Handler mainHandler;
    /**
     * firstCountdown guards the step-one send button and secondCountdown the step-two one. Both
     * are built in the constructor and started only from the presenter callbacks.
     */
    CountDownTimer firstCountdown;
    CountDownTimer secondCountdown;
    /**
     * closeSetting writes this into the saved account JSON as vname when the channel is phone.
     */
    String newAccount;
    /**
     * Set in the constructor through setPresenter, attached in setupViews and detached in
     * onDestroy.
     */
    SettingsView presenter;
    private RelativeLayout headerBack;
    private TextView headerTitle;
    private LinearLayout processLayout;
    private TextView stepOneTab;
    private TextView stepTwoTab;
    private TextView stepThreeTab;
    private LinearLayout stepOneProcess;
    private LinearLayout stepTwoProcess;
    private View stepOneProcessView;
    private View stepTwoProcessView;
    private TextView stepOneLabel;
    private TextView stepTwoLabel;
    private TextView stepThreeLabel;
    private LinearLayout firstLayout;
    private TextView accountLabel;
    /**
     * Widgets without the private modifier are read and changed directly by the listener classes
     * created in setupViews.
     */
    EditText firstCodeInput;
    private Button firstNextButton;
    ImageView firstCodeIcon;
    private ImageView firstTypeIcon;
    ImageButton firstClearButton;
    Button firstSendButton;

    private LinearLayout secondLayout;
    EditText phoneInput;
    EditText codeInput;
    ImageView phoneTypeIcon;
    ImageView codeIcon;
    private Button saveButton;
    ImageButton phoneClearButton;
    ImageButton codeClearButton;
    Button secondSendButton;
    private LinearLayout successLayout;
    private TextView successText;
    private Button confirmButton;

    public BindAccountView(UserCenterNavigator host) {
        super(host);
        mainHandler = new Handler(Looper.getMainLooper());
        // 60000 ms with a 1000 ms interval gives about sixty onTick calls before onFinish.
        firstCountdown = new ResendCountdown(this, 60000, 1000);
        secondCountdown = new BindCountdownTimer(this, 60000, 1000);
        setPresenter(new PhoneBindPresenter(activity, this));
    }

    /**
     * Restyles the three-step indicator. The current step's tab gets the big size and every other
     * tab the small one. Reached steps use the select background and highlight text colour, later
     * steps the normal background and muted colour. Each connector segment switches between its
     * in-progress layout and its completed view. A step value other than 1, 2 or 3 changes nothing
     * but still requests a layout.
     */
    private void showStep(int step) {
        int small = 13;
        int big = 15;
        // Sizes start as dp values and are converted to pixels below: 13 small and 15 big unless
        // the screen is portrait, where they become 18 and 23.
        if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            small = 18;
            big = 23;
        }
        small = DensityUtil.dp2px(this.activity, small);
        big = DensityUtil.dp2px(this.activity, big);
        if (step == 1) {
            // step 1
            stepOneTab.setBackgroundResource(ResourceUtils.getDrawableId("cksdk_fw_as_process_select_bg", this.activity));
            ViewGroup.LayoutParams stepOneTabLayout = stepOneTab.getLayoutParams();
            stepOneTabLayout.height = big;
            stepOneTabLayout.width = big;
            stepTwoTab.setBackgroundResource(ResourceUtils.getDrawableId("cksdk_fw_as_process_normal_bg", this.activity));
            ViewGroup.LayoutParams stepTwoTabLayout = stepTwoTab.getLayoutParams();
            stepTwoTabLayout.height = small;
            stepTwoTabLayout.width = small;
            stepThreeTab.setBackgroundResource(ResourceUtils.getDrawableId("cksdk_fw_as_process_normal_bg", this.activity));
            ViewGroup.LayoutParams stepThreeTabLayout = stepThreeTab.getLayoutParams();
            stepThreeTabLayout.height = small;
            stepThreeTabLayout.width = small;
            stepOneLabel.setTextColor(Color.parseColor("#F88743"));
            stepTwoLabel.setTextColor(Color.parseColor("#999999"));
            stepThreeLabel.setTextColor(Color.parseColor("#999999"));
            stepOneProcess.setVisibility(View.VISIBLE);
            stepOneProcessView.setVisibility(View.GONE);
            stepTwoProcess.setVisibility(View.GONE);
            stepTwoProcessView.setVisibility(View.GONE);
        } else if (step == 2) {
            // step 2
            stepOneTab.setBackgroundResource(ResourceUtils.getDrawableId("cksdk_fw_as_process_select_bg", this.activity));
            ViewGroup.LayoutParams stepOneTabLayout = stepOneTab.getLayoutParams();
            stepOneTabLayout.height = small;
            stepOneTabLayout.width = small;
            stepTwoTab.setBackgroundResource(ResourceUtils.getDrawableId("cksdk_fw_as_process_select_bg", this.activity));
            ViewGroup.LayoutParams stepTwoTabLayout = stepTwoTab.getLayoutParams();
            stepTwoTabLayout.height = big;
            stepTwoTabLayout.width = big;
            stepThreeTab.setBackgroundResource(ResourceUtils.getDrawableId("cksdk_fw_as_process_normal_bg", this.activity));
            ViewGroup.LayoutParams stepThreeTabLayout = stepThreeTab.getLayoutParams();
            stepThreeTabLayout.height = small;
            stepThreeTabLayout.width = small;
            stepOneLabel.setTextColor(Color.parseColor("#F88743"));
            stepTwoLabel.setTextColor(Color.parseColor("#F88743"));
            stepThreeLabel.setTextColor(Color.parseColor("#999999"));
            stepOneProcess.setVisibility(View.GONE);
            stepOneProcessView.setVisibility(View.VISIBLE);
            stepTwoProcess.setVisibility(View.VISIBLE);
            stepTwoProcessView.setVisibility(View.GONE);
        } else if (step == 3) {
            // step 3
            stepOneTab.setBackgroundResource(ResourceUtils.getDrawableId("cksdk_fw_as_process_select_bg", this.activity));
            ViewGroup.LayoutParams stepOneTabLayout = stepOneTab.getLayoutParams();
            stepOneTabLayout.height = small;
            stepOneTabLayout.width = small;
            stepTwoTab.setBackgroundResource(ResourceUtils.getDrawableId("cksdk_fw_as_process_select_bg", this.activity));
            ViewGroup.LayoutParams stepTwoTabLayout = stepTwoTab.getLayoutParams();
            stepTwoTabLayout.height = small;
            stepTwoTabLayout.width = small;
            stepThreeTab.setBackgroundResource(ResourceUtils.getDrawableId("cksdk_fw_as_process_select_bg", this.activity));
            ViewGroup.LayoutParams stepThreeTabLayout = stepThreeTab.getLayoutParams();
            stepThreeTabLayout.height = big;
            stepThreeTabLayout.width = big;
            stepOneLabel.setTextColor(Color.parseColor("#F88743"));
            stepTwoLabel.setTextColor(Color.parseColor("#F88743"));
            stepThreeLabel.setTextColor(Color.parseColor("#F88743"));
            stepOneProcess.setVisibility(View.GONE);
            stepOneProcessView.setVisibility(View.VISIBLE);
            stepTwoProcess.setVisibility(View.GONE);
            stepTwoProcessView.setVisibility(View.VISIBLE);
        }
        // Required because the tab sizes were changed by editing the existing LayoutParams objects
        // in place, which by itself does not trigger a new layout pass.
        processLayout.requestLayout();
    }

    @Override
    protected View createContentView() {
        // Inflated with a null parent, so the root element's layout attributes are not resolved
        // against a container. Every id is resolved by name at runtime through ResourceUtils, and
        // setupViews dereferences all of these fields, so each named id must exist in the inflated
        // layout.
        View v = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId("cksdk_fw_as_change_bound_layout", activity), null);
        headerBack = (RelativeLayout) v.findViewById(ResourceUtils.getIdId("rsdk_fw_header_back_rl", activity));
        headerTitle = (TextView) v.findViewById(ResourceUtils.getIdId("rsdk_fw_header_title_tv", activity));
        processLayout = (LinearLayout) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_b_process_ll", activity));
        stepOneTab = (TextView) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_b_step_one_tap_tv", activity));
        stepTwoTab = (TextView) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_b_step_two_tap_tv", activity));
        stepThreeTab = (TextView) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_b_step_three_tap_tv", activity));
        stepOneProcess = (LinearLayout) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_b_step_one_process_ll", activity));
        stepTwoProcess = (LinearLayout) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_b_step_two_process_ll", activity));
        stepOneProcessView = v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_b_step_one_process_view", activity));
        stepTwoProcessView = v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_b_step_two_process_view", activity));

        stepOneLabel = (TextView) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_b_check_tv", activity));
        stepTwoLabel = (TextView) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_b_modify_tv", activity));
        stepThreeLabel = (TextView) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_b_success_tv", activity));

        firstLayout = (LinearLayout) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_cb_v_ll", activity));
        accountLabel = (TextView) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_cb_v_p_tv", activity));
        firstCodeInput = (EditText) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_cb_v_c_tv", activity));
        firstNextButton = (Button) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_cb_v_next_btn", activity));
        firstCodeIcon = (ImageView) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_cb_v_c_img", activity));
        firstTypeIcon = (ImageView) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_cb_v_type_img", activity));
        firstClearButton = (ImageButton) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_cb_v_clear_ibtn", activity));
        firstSendButton = (Button) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_cb_v_c_btn", activity));

        secondLayout = (LinearLayout) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_cb_c_ll", activity));
        phoneInput = (EditText) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_cb_c_p_et", activity));
        codeInput = (EditText) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_cb_c_c_tv", activity));
        phoneTypeIcon = (ImageView) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_cb_c_type_img", activity));
        codeIcon = (ImageView) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_cb_c_c_img", activity));
        secondSendButton = (Button) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_cb_c_c_btn", activity));
        saveButton = (Button) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_cb_v_save_btn", activity));
        phoneClearButton = (ImageButton) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_cb_c_p_clear_ibtn", activity));
        codeClearButton = (ImageButton) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_cb_c_c_clear_ibtn", activity));

        successLayout = (LinearLayout) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_cb_s_ll", activity));
        successText = (TextView) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_cb_s_tv", activity));
        confirmButton = (Button) v.findViewById(ResourceUtils.getIdId("rsdk_fw_as_cb_s_confirm_btn", activity));
        return v;
    }

    @Override
    public void setPresenter(SettingsView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void saveSetting(String message) {
        showError2(message);
        firstSendButton.setTextColor(Color.parseColor("#31A6D2"));
        firstSendButton.setEnabled(false);
        firstCountdown.start();
    }

    @Override
    public void saveSettingWith(String v, String message) {
        showError2(message);
    }

    @Override
    protected void setupViews() {
        presenter.onStart();
        headerBack.setVisibility(View.VISIBLE);
        headerBack.setOnClickListener(new ConfirmClick(this));
        firstLayout.setVisibility(View.VISIBLE);
        secondLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.GONE);
        showStep(1);
        firstClearButton.setVisibility(View.GONE);
        phoneClearButton.setVisibility(View.GONE);
        codeClearButton.setVisibility(View.GONE);
        // setRawInputType selects a numeric keyboard without changing how the entered text is
        // transformed for display.
        firstCodeInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        codeInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);

        // mask the middle part of the bound account for display
        String phoneS = BindAccountView.account;
        if (BindAccountView.accountType.equals("email")) {
            try {
                phoneS = phoneS.replaceAll("(\\w{3})(\\w+)(@\\w+)", "$1***$3");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            firstTypeIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_email", this.activity));
        } else {
            try {
                // Eleven consecutive digits are shown as three, four hidden, four: "12345678901"
                // becomes "123****8901". Text with fewer than eleven consecutive digits is left as
                // is.
                phoneS = phoneS.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            firstTypeIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_phone", this.activity));
        }
        firstCodeInput.setHint("请输入验证码");
        accountLabel.setText(phoneS);
        // Any action other than "bind" is treated as changing an existing binding. In bind mode
        // the success text is the same for both channels, while change mode picks an email or
        // phone success text.
        if (action.equals("bind")) {
            if (channel.equals("email")) {
                headerTitle.setText(ResourceUtils.getStringId("rsdk_fw_bind_email", this.activity));
                stepTwoLabel.setText(ResourceUtils.getStringId("rsdk_fw_bind_email", this.activity));
            } else {
                headerTitle.setText(ResourceUtils.getStringId("rsdk_fw_bind_phone", this.activity));
                stepTwoLabel.setText(ResourceUtils.getStringId("rsdk_fw_bind_phone", this.activity));
            }
            successText.setText(ResourceUtils.getStringId("rsdk_fw_bound_success", this.activity));
        } else {
            if (channel.equals("email")) {
                headerTitle.setText(ResourceUtils.getStringId("rsdk_fw_change_bound_email", this.activity));
                stepTwoLabel.setText(ResourceUtils.getStringId("rsdk_fw_change_bound_email", this.activity));
                successText.setText(ResourceUtils.getStringId("rsdk_fw_email_change_bound_success", this.activity));
            } else {
                headerTitle.setText(ResourceUtils.getStringId("rsdk_fw_change_bound_phone", this.activity));
                stepTwoLabel.setText(ResourceUtils.getStringId("rsdk_fw_change_bound_phone", this.activity));
                successText.setText(ResourceUtils.getStringId("rsdk_fw_phone_change_bound_success", this.activity));
            }
        }
        // Any channel other than "email" gets the phone setup. The email branch uses setInputType,
        // which replaces the input type and its key handling entirely. The phone branch only
        // switches the keyboard with setRawInputType.
        if (channel.equals("email")) {
            firstCodeIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify", this.activity));
            phoneTypeIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_email", this.activity));
            codeIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify", this.activity));
            phoneInput.setHint("请输入邮箱地址");
            codeInput.setHint("请输入验证码");
            phoneInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        } else {
            firstCodeIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify", this.activity));
            phoneTypeIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_phone", this.activity));
            codeIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify", this.activity));
            phoneInput.setHint("请输入手机号");
            codeInput.setHint("请输入验证码");
            phoneInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // Each listener receives this page and works on its package-private widgets.
        firstClearButton.setOnClickListener(new ClearPrimaryClick(this));
        phoneClearButton.setOnClickListener(new ClearSecondaryClick(this));
        codeClearButton.setOnClickListener(new ClearTertiaryClick(this));

        firstCodeInput.setOnFocusChangeListener(new VerifyFocusListener(this));
        phoneInput.setOnFocusChangeListener(new ContactFocusListener(this));
        codeInput.setOnFocusChangeListener(new SecondaryVerifyFocusListener(this));

        firstSendButton.setOnClickListener(new SendCodeClick(this));
        firstNextButton.setOnClickListener(new VerifyCodeSubmitClick(this));
        secondSendButton.setOnClickListener(new BindContactClick(this));
        saveButton.setOnClickListener(new BindSubmitClick(this));
        confirmButton.setOnClickListener(new CancelSendClick(this));
    }

    @Override
    public void resetSetting(String message) {
        showError2(message);
        secondSendButton.setTextColor(Color.parseColor("#31A6D2"));
        secondSendButton.setEnabled(false);
        secondCountdown.start();
    }

    @Override
    public void resetSettingWith(String v, String message) {
        token = v;
        showError2(message);
        firstLayout.setVisibility(View.GONE);
        secondLayout.setVisibility(View.VISIBLE);
        successLayout.setVisibility(View.GONE);
        showStep(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onEnd();
        firstCountdown.cancel();
        secondCountdown.cancel();
    }

    @Override
    public void toggleSetting(String message) {
        showError2(message);
        secondSendButton.setTextColor(Color.parseColor("#31A6D2"));
        secondSendButton.setEnabled(false);
        secondCountdown.start();
    }

    @Override
    public void openSetting(String message) {
        showError2(message);
        firstLayout.setVisibility(View.GONE);
        secondLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
        showStep(3);
    }

    @Override
    public void closeSetting(String message) {
        showError2(message);
        firstLayout.setVisibility(View.GONE);
        secondLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
        showStep(3);
        ((UserCenterNavigator) host).pendingRefreshRoot = true;
        if ("phone".equals(channel)) {
            String rawAccount = AccountStore.loadSavedToken(activity);
            // With no saved record nothing is stored. If parsing fails, the exception is printed
            // and neither the stored record nor the AccountConfig fields change, because their
            // assignments come after the parse.
            if (rawAccount != null) {
                try {
                    JSONObject accountJson = new JSONObject(rawAccount);
                    accountJson.put("vname", newAccount);
                    AccountConfig.vname = newAccount;
                    AccountStore.storeRawAccount(activity, accountJson.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
