/*
 * Builds and drives a page with two tabs for binding an account: one takes a phone number,
 * verification code and password, the other an account name and a password typed twice.
 * createContentView inflates the layout and looks up every widget by resource name, then
 * setupViews resets the fields and attaches the small listener classes of this package. Each
 * listener holds this page and reads or writes its package-private fields directly. Bind and
 * send-code clicks validate input and hand it to the presenter, which reports back through search,
 * searchWith and searchFilter. boundAccount and boundPassword are written by the bind listeners
 * before the presenter call and read in searchWith.
 */
package com.ck.module.account.bind;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.module.account.base.BaseAccountPage;
import com.ck.module.account.listener.SearchPresenter;
import com.ck.module.account.listener.SearchView;
import com.ck.module.account.presenter.ActionBinder;
import com.ck.module.floatball.BasePage;
import com.ck.module.login.LoginManager;

/**
 * 绑定账号
 */

public class BindAccountView2 extends BaseAccountPage implements SearchPresenter {


    private RelativeLayout headerBackLayout;
    private TextView titleText;

    private Button phoneTabButton;
    private Button accountTabButton;
    /**
     * Sliding tab indicator; switchTab animates it between offsets taken from its own left edge
     * and that of tabHelpView.
     */
    private View tabSelectView;
    /**
     * Used only as a position reference: its left edge is the indicator's other end point in
     * switchTab.
     */
    private View tabHelpView;
    /**
     * 1 means the phone form and anything else the account form, as switchTab decides; setupViews
     * resets it to 1.
     */
    private int currentTab = 1;

    private LinearLayout phoneLayout;
    /**
     * Widgets without private access are read and written directly by the listener and timer
     * classes of this package, so they must keep package visibility.
     */
    EditText phoneEdit;
    ImageView phoneIcon;
    ImageButton phoneClearButton;
    EditText codeEdit;
    ImageView codeIcon;
    ImageButton codeClearButton;
    EditText pwdEdit;
    ImageView pwdIcon;
    ImageButton pwdClearButton;
    Button sendCodeButton;
    private Button phoneBindButton;

    private LinearLayout accountLayout;
    EditText accountNameEdit;
    ImageView accountNameIcon;
    ImageButton accountNameClearButton;
    EditText accountPwdEdit;
    ImageView accountPwdIcon;
    ImageButton accountPwdClearButton;
    EditText accountPwdConfirmEdit;
    ImageView accountPwdConfirmIcon;
    ImageButton accountPwdConfirmClearButton;
    private Button accountBindButton;

    /**
     * Set from the constructor; the bind and send-code listeners call into it, setupViews starts
     * it and onDestroy stops it.
     */
    SearchView presenter;
    /**
     * Filled by whichever bind listener last passed validation, just before its presenter call, so
     * that searchWith can hand the same credentials to LoginManager.bindAccount.
     */
    String boundAccount;
    String boundPassword;
    /**
     * Main-looper handler that the countdown callbacks post through, so the send-code button is
     * updated on the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts 60 000 ms in 1 000 ms steps; built with the page but idle until search starts it, and
     * onDestroy cancels it.
     */
    private CountDownTimer verifyTimer = new VerifyCountDownTimer(this,60 * 1000, 1000);


    /**
     * Creates an ActionBinder on the page's activity with this page as its callback target, so
     * presenter exists before setupViews calls start.
     */
    public BindAccountView2(BasePage host) {
        super(host);
        setPresenter(new ActionBinder(activity, this));
    }

    @Override
    protected View createContentView() {
        // Layout and ids are resolved by name through ResourceUtils, so each string must match a
        // resource name exactly; the layout is inflated without a parent, so its root layout
        // attributes are not applied here.
        int contentLayoutId = ResourceUtils.getLayoutId("cksdk_fw_bind_account_layout", activity);
        View contentLayoutView = LayoutInflater.from(activity).inflate(contentLayoutId, null);
        // Every widget field that setupViews and the listeners use is assigned only here, so this
        // method must run before setupViews.
        headerBackLayout = (RelativeLayout) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_header_back_rl", activity));
        titleText = (TextView) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_header_title_tv", activity));
        phoneTabButton = (Button) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_tap_p_btn", activity));
        accountTabButton = (Button) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_tap_a_btn", activity));
        tabSelectView = contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_tap_select_view", activity));
        tabHelpView = contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_tap_help_view", activity));
        phoneLayout = (LinearLayout) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_ll", activity));
        phoneEdit = (EditText) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_p_et", activity));
        phoneIcon = (ImageView) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_p_img", activity));
        codeEdit = (EditText) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_c_tv", activity));
        sendCodeButton = (Button) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_c_btn", activity));
        codeIcon = (ImageView) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_c_img", activity));
        pwdEdit = (EditText) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_pwd_et", activity));
        pwdIcon = (ImageView) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_pwd_img", activity));
        phoneBindButton = (Button) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_bind_btn", activity));
        accountLayout = (LinearLayout) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_a_rl", activity));
        accountNameEdit = (EditText) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_a_a_et", activity));
        accountNameIcon = (ImageView) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_a_a_img", activity));
        accountPwdEdit = (EditText) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_a_p_et", activity));
        accountPwdIcon = (ImageView) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_a_p_img", activity));
        accountPwdConfirmEdit = (EditText) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_a_pa_et", activity));
        accountPwdConfirmIcon = (ImageView) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_a_pa_img", activity));
        accountBindButton = (Button) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_a_bind_btn", activity));
        phoneClearButton = (ImageButton) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_p_clear_ibtn", activity));
        codeClearButton = (ImageButton) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_c_clear_ibtn", activity));
        pwdClearButton = (ImageButton) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_pwd_clear_ibtn", activity));
        accountPwdConfirmClearButton = (ImageButton) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_a_pa_clean_ibtn", activity));
        accountNameClearButton = (ImageButton) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_a_a_clear_ibtn", activity));
        accountPwdClearButton = (ImageButton) contentLayoutView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_a_p_clean_ibtn", activity));
        return contentLayoutView;
    }

    /**
     * Stores the callback target that the listeners and lifecycle methods call; the constructor
     * passes an ActionBinder.
     */
    @Override
    public void setPresenter(SearchView presenter) {
        this.presenter = presenter;
    }

    /**
     * Starts the 60 s countdown and disables the send-code button with a highlight text color;
     * CountdownFinishTask re-enables it and restores its text and color when the timer ends.
     */
    @Override
    public void search(String account) {
        verifyTimer.start();
        sendCodeButton.setTextColor(Color.parseColor("#31A6D2"));
        sendCodeButton.setEnabled(false);
    }

    /**
     * Shows the phone argument as a message, closes the host's panel and asks
     * LoginManager to bind with the credentials stored by the last valid bind click; before any
     * such click both are still null.
     */
    @Override
    public void searchWith(String account, String phone) {
        showError2(phone);
        host.panel.dismiss();
        LoginManager.getInstance().bindAccount(boundAccount, boundPassword);
    }

    /**
     * Shows msg through showError2 and leaves the loading layout and stored credentials untouched.
     */
    @Override
    public void searchFilter(String account, String msg) {
        showError2(msg);
    }

    /**
     * Resets the page each time it is set up: starts the presenter, empties all six fields, hides
     * every clear button and attaches fresh listeners, all on widgets assigned in
     * createContentView.
     */
    @Override
    protected void setupViews() {
        presenter.onStart();
        // Only the field is reset here; the visible form and indicator keep whatever switchTab
        // last set.
        currentTab = 1;
        headerBackLayout.setVisibility(View.VISIBLE);
        headerBackLayout.setOnClickListener(new BackClickListener4(this));
        titleText.setText(ResourceUtils.getStringId("rsdk_fw_bind_account", activity));
        // setRawInputType requests a numeric keyboard without changing the field's key listener.
        phoneEdit.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        codeEdit.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        accountNameEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        // Clearing text does not change focus, so each clear button stays hidden until its field
        // gains focus and its focus listener shows it.
        phoneEdit.getText().clear();
        codeEdit.getText().clear();
        pwdEdit.getText().clear();
        accountNameEdit.getText().clear();
        accountPwdEdit.getText().clear();
        accountPwdConfirmEdit.getText().clear();
        phoneClearButton.setVisibility(View.GONE);
        codeClearButton.setVisibility(View.GONE);
        pwdClearButton.setVisibility(View.GONE);
        phoneClearButton.setOnClickListener(new PhoneClearListener2(this));
        codeClearButton.setOnClickListener(new CodeClearListener(this));
        pwdClearButton.setOnClickListener(new PwdClearListener(this));
        accountNameClearButton.setVisibility(View.GONE);
        accountPwdClearButton.setVisibility(View.GONE);
        accountPwdConfirmClearButton.setVisibility(View.GONE);
        accountNameClearButton.setOnClickListener(new AccountNameClearListener(this));
        accountPwdClearButton.setOnClickListener(new AccountPwdClearListener(this));
        accountPwdConfirmClearButton.setOnClickListener(new AccountPwdConfirmClearListener(this));
        phoneTabButton.setOnClickListener(new PhoneTabClickListener(this));
        accountTabButton.setOnClickListener(new AccountTabClickListener(this));
        // Password variation combined with the text class masks the typed characters.
        pwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        accountPwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        accountPwdConfirmEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        // Each bind button validates only its own form and stores the credentials before calling
        // the presenter.
        phoneBindButton.setOnClickListener(new PhoneBindClickListener2(this));
        accountBindButton.setOnClickListener(new AccountBindClickListener(this));
        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
        // Each focus listener swaps its field's icon to the selected drawable and shows the
        // matching clear button while focused, reversing both on focus loss.
        phoneEdit.setOnFocusChangeListener(new PhoneFocusListener3(this));
        codeEdit.setOnFocusChangeListener(new CodeFocusListener2(this));
        pwdEdit.setOnFocusChangeListener(new PwdFocusListener2(this));
        accountNameEdit.setOnFocusChangeListener(new AccountNameFocusListener(this));
        accountPwdEdit.setOnFocusChangeListener(new AccountPwdFocusListener(this));
        accountPwdConfirmEdit.setOnFocusChangeListener(new AccountPwdConfirmFocusListener(this));
    }

    /**
     * Stops the presenter and cancels the countdown so no further ticks are scheduled for this
     * page.
     */
    @Override
    public void onDestroy() {
        presenter.onEnd();
        verifyTimer.cancel();
    }

    /**
     * Records tabIndex, shows the phone form for 1 and the account form for any other value,
     * recolors the tab labels and slides tabSelectView over 500 ms. The deltas are the two left
     * edges: with the indicator at left 0 and the helper at left 300, index 2 slides it from 0 to
     * 300 and index 1 from 300 back to 0. setFillAfter keeps the drawn end offset while the view's
     * layout position stays unchanged.
     */
    final void switchTab(int tabIndex) {
        currentTab = tabIndex;
        // getLeft reads laid-out positions, so before layout both are 0 and the slide shows no
        // motion.
        int tabSelectViewPosition = tabSelectView.getLeft();
        int tabHelperViewPosition = tabHelpView.getLeft();
        Animation mSelectTabAnim;
        if (tabIndex == 1) {
            phoneLayout.setVisibility(View.VISIBLE);
            accountLayout.setVisibility(View.GONE);
            phoneTabButton.setTextColor(Color.parseColor("#D61318"));
            accountTabButton.setTextColor(Color.parseColor("#666666"));
            mSelectTabAnim = new TranslateAnimation(tabHelperViewPosition, tabSelectViewPosition, 0, 0);
        } else {
            phoneLayout.setVisibility(View.GONE);
            accountLayout.setVisibility(View.VISIBLE);
            accountTabButton.setTextColor(Color.parseColor("#D61318"));
            phoneTabButton.setTextColor(Color.parseColor("#666666"));
            phoneTabButton.setTextColor(Color.parseColor("#666666"));
            mSelectTabAnim = new TranslateAnimation(tabSelectViewPosition, tabHelperViewPosition, 0, 0);
        }
        mSelectTabAnim.setDuration(500);
        mSelectTabAnim.setFillAfter(true);
        tabSelectView.startAnimation(mSelectTabAnim);
    }
}
