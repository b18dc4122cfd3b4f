/*
 * Three-step phone binding screen: step 1 takes a password-style entry in verifyInput, step 2
 * takes a phone number and a verification code, step 3 shows success. Only one of verifyLayout,
 * bindLayout and successLayout is visible at a time, and updateStepUi keeps the progress indicator
 * in step with it. Listener classes read the package-private inputs and call the LoginView
 * presenter, which answers through the LoginPresenter callbacks: login starts the resend
 * countdown, loginWith only shows a message, logoutWith moves to step 2 and stores the token,
 * logout moves to step 3. The static bindType, bindToken and bindStage carry state between the
 * page, its listeners and other code.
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
import com.ck.module.account.base.BaseAccountPage;
import com.ck.module.account.listener.LoginPresenter;
import com.ck.module.account.listener.LoginView;
import com.ck.module.account.presenter.PhoneEditor;
import com.ck.module.floatball.BasePage;
import com.ck.module.floatball.UserCenterNavigator;
import com.ck.module.track.TrackManager;

// 绑定手机号
public class PhoneBindPage extends BaseAccountPage implements LoginPresenter {
    private RelativeLayout headerBack;
    private TextView headerTitle;

    private LinearLayout stepProcess;

    private TextView stepOneTab;
    private TextView stepTwoTab;
    private TextView stepThreeTab;

    private LinearLayout stepOneProcess;
    private LinearLayout stepTwoProcess;

    private View stepOneView;
    private View stepTwoView;

    private TextView checkTab;
    private TextView modifyTab;
    private TextView successTab;

//    验证
    private LinearLayout verifyLayout;
    /**
     * Fields left package-private are the ones touched by the listener, focus and timer classes.
     */
    EditText verifyInput;
    private Button verifyNextButton;
    ImageView verifyImage;
    ImageButton clearPhoneButton;

//    绑定
    private LinearLayout bindLayout;
    EditText bindPhoneInput;
    EditText codeInput;
    private Button bindNextButton;

    ImageView phoneImage;
    ImageView codeImage;

    ImageButton clearBindPhoneButton;
    ImageButton clearCodeButton;

    Button sendCodeButton;
    /**
     * Created during field initialisation, before uiHandler below is assigned; this works because
     * the timer only reads page.uiHandler when it ticks or finishes. 60000 ms with 1000 ms ticks
     * gives about sixty one-second updates of the send-code button.
     */
    private CountDownTimer verifyTimer = new VerifyCodeTimer(this,60000,1000);

//    成功
    private LinearLayout successLayout;

    private Button confirmButton;

    /**
     * Static, so the values outlive any single page and are shared by every PhoneBindPage;
     * bindType is only read in this class, to pick the track node in logout and to pass to the
     * presenter.
     */
    public static String bindType;
    /**
     * Cleared when the page starts at step 1, set from logoutWith's status, sent with the bind
     * request, and cleared again on success and in onDestroy.
     */
    public static String bindToken;
    /**
     * A value of "Third" makes setupViews skip the verification step; it is set back to null when
     * used and in onDestroy.
     */
    public static String bindStage;

    /**
     * Package-private so the listener classes can call the presenter directly.
     */
    LoginView presenter;

    public PhoneBindPage(BasePage basePage) {
        super(basePage);
        // Set here so that setupViews can call presenter.onStart() and the listeners find a
        // presenter ready.
        setPresenter(new PhoneEditor(this.activity, this));
    }

    @Override
    protected View createContentView() {
        // Only looks views up; visibility, listeners and text are applied in setupViews, so
        // nothing here decides which step is shown.
        View view = LayoutInflater.from(this.activity).inflate(
                ResourceUtils.getLayoutId("cksdk_fw_as_bind_layout", this.activity)
                , null);
        this.headerBack = (RelativeLayout) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_header_back_rl", this.activity));
        this.headerTitle = (TextView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_header_title_tv", this.activity));

//        提示进度
        this.stepProcess = (LinearLayout) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_process_ll", this.activity));

        this.stepOneTab = (TextView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_step_one_tap_tv", this.activity));
        this.stepTwoTab = (TextView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_step_two_tap_tv", this.activity));
        this.stepThreeTab = (TextView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_step_three_tap_tv", this.activity));

        this.stepOneProcess = (LinearLayout) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_step_one_process_ll", this.activity));
        this.stepTwoProcess = (LinearLayout) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_step_two_process_ll", this.activity));

        this.stepOneView = view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_step_one_process_view", this.activity));
        this.stepTwoView = view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_step_two_process_view", this.activity));

        this.checkTab = (TextView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_check_tv", this.activity));
        this.modifyTab = (TextView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_modify_tv", this.activity));
        this.successTab = (TextView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_success_tv", this.activity));

//        验证
        this.verifyLayout = (LinearLayout) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_v_ll", this.activity));

        this.verifyInput = (EditText) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_v_tv", this.activity));
        this.verifyNextButton = (Button)view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_v_next_btn", this.activity));

        this.verifyImage = (ImageView)view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_v_img", this.activity));
        this.clearPhoneButton = (ImageButton)view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_v_clear_ibtn", this.activity));

//        绑定
        this.bindLayout = (LinearLayout)view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_b_ll", this.activity));

        this.bindPhoneInput = (EditText)view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_b_p_et", this.activity));
        this.codeInput = (EditText)view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_fw_as_b_b_c_tv", this.activity));
        this.bindNextButton = (Button)view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_b_c_next_btn", this.activity));

        this.phoneImage = (ImageView)view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_b_p_img", this.activity));
        this.codeImage = (ImageView)view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_b_c_img", this.activity));
        this.clearBindPhoneButton = (ImageButton)view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_b_p_clear_ibtn", this.activity));

        this.clearCodeButton = (ImageButton)view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_b_c_clear_ibtn", this.activity));

        this.sendCodeButton = (Button)view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_b_c_btn", this.activity));


//    成功
        this.successLayout = (LinearLayout)view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_s_ll", this.activity));

        this.confirmButton = (Button)view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_as_b_s_confirm_btn", this.activity));

        return view;
    }

    @Override
    public void setPresenter(LoginView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void login(String message) {
        // Callback used once a code has been requested: shows the message, then recolours and
        // disables the send-code button and starts the 60 s countdown; VerifyCodeFinishTask
        // enables it again when the timer finishes.
        showError2(message);

        sendCodeButton.setTextColor(Color.parseColor("#31A6D2"));
        sendCodeButton.setEnabled(false);
        verifyTimer.start();
    }

    @Override
    public void loginWith(String status, String message) {
        // Shows the message only; the visible step and all state stay as they are.
        showError2(message);
    }

    @Override
    protected void setupViews() {
        presenter.onStart();
        this.headerBack.setVisibility(View.VISIBLE);
        this.headerBack.setOnClickListener(new PhoneBindBackListener(this));

        // The step-1 field masks its input as a password.
        this.verifyInput.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // Shortcut path: open straight at step 2 and clear bindStage so the shortcut applies only
        // once; bindToken is left untouched, so whatever it holds is what the bind request will
        // send.
        if ("Third".equals(bindStage)) { // 第三方直接跳到绑定页

            bindStage = null;
            this.verifyLayout.setVisibility(View.GONE);
            this.bindLayout.setVisibility(View.VISIBLE);
            this.successLayout.setVisibility(View.GONE);
            updateStepUi(2);

        } else { // 从第1步验证开始

            // Normal path starts at step 1 and drops any token left from an earlier run, so only a
            // token stored by this run's logoutWith goes with the bind request.
            bindToken = null;
            this.verifyLayout.setVisibility(View.VISIBLE);
            this.bindLayout.setVisibility(View.GONE);
            this.successLayout.setVisibility(View.GONE);
            updateStepUi(1);
        }

        // All clear buttons start hidden, whatever the fields contain.
        this.clearPhoneButton.setVisibility(View.GONE);
        this.clearBindPhoneButton.setVisibility(View.GONE);
        this.clearCodeButton.setVisibility(View.GONE);

//        数字键盘输入
        this.codeInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        this.bindPhoneInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);

        this.headerTitle.setText(ResourceUtils.getStringId("rsdk_fw_bind_phone", this.activity));
        // The middle progress label reuses the page title string.
        this.modifyTab.setText(ResourceUtils.getStringId("rsdk_fw_bind_phone", this.activity));

        this.phoneImage.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_phone", this.activity));

        this.bindPhoneInput.setHint("请输入手机号");
        this.codeInput.setHint("请输入验证码");

        this.clearPhoneButton.setOnClickListener(new PhoneClearListener(this));
        this.clearBindPhoneButton.setOnClickListener(new ClearFirstInputListener(this));
        this.clearCodeButton.setOnClickListener(new ClearSecondInputListener(this));

        this.verifyInput.setOnFocusChangeListener(new FirstInputFocusListener(this));
        this.bindPhoneInput.setOnFocusChangeListener(new PhoneFocusListener(this));
        this.codeInput.setOnFocusChangeListener(new CodeFocusListener(this));

        // bindNextButton sends the bind request, sendCodeButton requests a code and confirmButton
        // leaves the success screen.
        this.verifyNextButton.setOnClickListener(new SubmitCodeClickListener(this));
        this.bindNextButton.setOnClickListener(new PhoneBindClickListener(this));
        this.sendCodeButton.setOnClickListener(new PhoneSendCodeListener(this));
        this.confirmButton.setOnClickListener(new PhoneBindConfirmListener(this));
    }

    /**
     * Main-looper handler that VerifyCodeTimer posts its tick and finish tasks to, so send-code
     * button updates happen on the UI thread.
     */
    Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    public void logout(String message) {
        // Callback for a finished bind: logs the done node plus a phone or email node chosen by
        // bindType (any value other than "phone", null included, logs the email node), hides the
        // loading view and switches to step 3.
        TrackManager.nodeLog(this.activity, "account_phone_done");
        if("phone".equals(bindType))TrackManager.nodeLog(activity,"account_safe_phone_done_index");
        else TrackManager.nodeLog(activity,"account_safe_email_done_index");
        hideLoading();

        this.verifyLayout.setVisibility(View.GONE);
        this.bindLayout.setVisibility(View.GONE);
        this.successLayout.setVisibility(View.VISIBLE);
        updateStepUi(3);
        // Cleared so the used token isn't sent again.
        bindToken = null;

        // Casts host without a check, so this page must be hosted by a UserCenterNavigator or a
        // ClassCastException is thrown; only the pendingPopToRoot flag is set here.
        UserCenterNavigator btn = (UserCenterNavigator) host;
        btn.pendingPopToRoot = true;
    }

    @Override
    public void logoutWith(String status, String msg) {
        showError2(msg);

        bindToken = status;

        this.verifyLayout.setVisibility(View.GONE);
        this.bindLayout.setVisibility(View.VISIBLE);
        this.successLayout.setVisibility(View.GONE);
        updateStepUi(2);

    }



    @Override
    public void onDestroy() {
        // Clears the static state so the next page starts fresh, stops the presenter and cancels
        // the countdown so the timer posts no further tasks for this page.
        super.onDestroy();
        bindToken = null;
        bindStage = null;
        presenter.onEnd();
        verifyTimer.cancel();
    }

    /**
     * Redraws the progress indicator for step 1, 2 or 3: the current step's dot gets the selected
     * background at the larger size, earlier dots keep the selected background at the normal size,
     * later dots get the normal background; any other value changes nothing and only requests a
     * layout.
     */
    private void updateStepUi(int step) {
       int iconWidth = 0;
       int iconHeight = 0;

       int iconSelectWidth = 0;
       int iconSelectHeight = 0;

        // Dot sizes depend on orientation: 18 dp normal and 23 dp selected in portrait, 13 and 16
        // dp otherwise, each converted to pixels.
        if(this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            iconWidth = DensityUtil.dp2px(this.activity, 18);
            iconHeight = DensityUtil.dp2px(this.activity, 18);

            iconSelectWidth = DensityUtil.dp2px(this.activity, 23);
            iconSelectHeight = DensityUtil.dp2px(this.activity, 23);
        }else {
            iconWidth = DensityUtil.dp2px(this.activity, 13);
            iconHeight = DensityUtil.dp2px(this.activity, 13);

            iconSelectWidth = DensityUtil.dp2px(this.activity, 16);
            iconSelectHeight = DensityUtil.dp2px(this.activity, 16);

        }

        // Step 1: first dot selected and enlarged, every label but the first in the pending
        // colour, stepOneProcess shown in place of stepOneView, and both step-two indicators
        // hidden.
        if(step == 1) { // 第一步

            this.stepOneTab.setBackgroundResource(
                    ResourceUtils.getDrawableId("cksdk_fw_as_process_select_bg", this.activity));
            // LayoutParams are changed in place rather than set again with setLayoutParams, so the
            // new sizes rely on the requestLayout at the end.
            ViewGroup.LayoutParams stepOneParams = stepOneTab.getLayoutParams();
            stepOneParams.height = iconSelectHeight;
            stepOneParams.width = iconSelectWidth;

            this.stepTwoTab.setBackgroundResource(
                    ResourceUtils.getDrawableId("cksdk_fw_as_process_normal_bg", this.activity));
            ViewGroup.LayoutParams stepTwoParams = stepTwoTab.getLayoutParams();
            stepTwoParams.height = iconHeight;
            stepTwoParams.width = iconWidth;

            this.stepThreeTab.setBackgroundResource(
                    ResourceUtils.getDrawableId("cksdk_fw_as_process_normal_bg", this.activity));
            ViewGroup.LayoutParams stepThreeParams = stepThreeTab.getLayoutParams();
            stepThreeParams.height = iconHeight;
            stepThreeParams.width = iconWidth;

            this.checkTab.setTextColor(Color.parseColor("#F88743"));
            this.modifyTab.setTextColor(Color.parseColor("#999999"));
            this.successTab.setTextColor(Color.parseColor("#999999"));

            this.stepOneProcess.setVisibility(View.VISIBLE);
            this.stepOneView.setVisibility(View.GONE);

            this.stepTwoProcess.setVisibility(View.GONE);
            this.stepTwoView.setVisibility(View.GONE);

        }else if(step == 2) { // 第二步

            // Step 2: the first dot drops back to the normal size but keeps the selected
            // background, the second is selected and enlarged, the first two labels take the
            // reached colour, stepOneView replaces stepOneProcess and stepTwoProcess appears.
            this.stepOneTab.setBackgroundResource(
                    ResourceUtils.getDrawableId("cksdk_fw_as_process_select_bg", this.activity));
            ViewGroup.LayoutParams stepOneParams = stepOneTab.getLayoutParams();
            stepOneParams.height = iconHeight;
            stepOneParams.width = iconWidth;

            this.stepTwoTab.setBackgroundResource(
                    ResourceUtils.getDrawableId("cksdk_fw_as_process_select_bg", this.activity));
            ViewGroup.LayoutParams stepTwoParams = stepTwoTab.getLayoutParams();
            stepTwoParams.height = iconSelectHeight;
            stepTwoParams.width = iconSelectWidth;

            this.stepThreeTab.setBackgroundResource(
                    ResourceUtils.getDrawableId("cksdk_fw_as_process_normal_bg", this.activity));
            ViewGroup.LayoutParams stepThreeParams = stepThreeTab.getLayoutParams();
            stepThreeParams.height = iconHeight;
            stepThreeParams.width = iconWidth;

            this.checkTab.setTextColor(Color.parseColor("#F88743"));
            this.modifyTab.setTextColor(Color.parseColor("#F88743"));
            this.successTab.setTextColor(Color.parseColor("#999999"));

            this.stepOneProcess.setVisibility(View.GONE);
            this.stepOneView.setVisibility(View.VISIBLE);

            this.stepTwoProcess.setVisibility(View.VISIBLE);
            this.stepTwoView.setVisibility(View.GONE);

        }else if(step == 3) { // 第三步

            // Step 3: all three dots selected with only the third enlarged, all labels in the
            // reached colour, and both View indicators shown with both Process layouts hidden.
            this.stepOneTab.setBackgroundResource(
                    ResourceUtils.getDrawableId("cksdk_fw_as_process_select_bg", this.activity));
            ViewGroup.LayoutParams stepOneParams = stepOneTab.getLayoutParams();
            stepOneParams.height = iconHeight;
            stepOneParams.width = iconWidth;

            this.stepTwoTab.setBackgroundResource(
                    ResourceUtils.getDrawableId("cksdk_fw_as_process_select_bg", this.activity));
            ViewGroup.LayoutParams stepTwoParams = stepTwoTab.getLayoutParams();
            stepTwoParams.height = iconHeight;
            stepTwoParams.width = iconWidth;

            this.stepThreeTab.setBackgroundResource(
                    ResourceUtils.getDrawableId("cksdk_fw_as_process_select_bg", this.activity));
            ViewGroup.LayoutParams stepThreeParams = stepThreeTab.getLayoutParams();
            stepThreeParams.height = iconSelectHeight;
            stepThreeParams.width = iconSelectWidth;

            this.checkTab.setTextColor(Color.parseColor("#F88743"));
            this.modifyTab.setTextColor(Color.parseColor("#F88743"));
            this.successTab.setTextColor(Color.parseColor("#F88743"));

            this.stepOneProcess.setVisibility(View.GONE);
            this.stepOneView.setVisibility(View.VISIBLE);

            this.stepTwoProcess.setVisibility(View.GONE);
            this.stepTwoView.setVisibility(View.VISIBLE);
        }

        // Needed because the LayoutParams objects were mutated directly; without it the dots may
        // keep their old size until something else triggers a layout.
        this.stepProcess.requestLayout();
    }
}
