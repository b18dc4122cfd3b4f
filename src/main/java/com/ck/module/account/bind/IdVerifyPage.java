/*
 * Real-name verification page: the user enters a name and an ID number, plus a phone number and
 * code when AccountConfig.verifyType is "2", and the page reports the result. setupViews attaches
 * the presenter, sets the initial form state and wires the listener classes, then asks for the
 * saved verification info under a loading view. Results come back through the DetailView methods:
 * showDetailItem picks between the form and the success panel, showDetailAt marks a field error,
 * and showDetailTitle closes the panel on success. Server calls go through submitVerify and
 * checkIdentity, and onDestroy detaches the presenter and cancels the countdown.
 */
package com.ck.module.account.bind;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.module.account.AccountApi;
import com.ck.module.account.base.BaseAccountPage;
import com.ck.module.account.listener.DetailView;
import com.ck.module.account.listener.SyncView;
import com.ck.module.account.model.Item;
import com.ck.module.account.presenter.RealNameAuthPresenter;
import com.ck.module.account2.AccountConfig;
import com.ck.module.floatball.BasePage;
import com.ck.module.floatball.UserCenterNavigator;
import com.ck.module.login.LoginManager;
import com.ck.module.track.TrackManager;
import com.ck.module.verify.RealNameApi;

public class IdVerifyPage extends BaseAccountPage implements DetailView {

    private RelativeLayout nameLayout;
    private TextView titleText;
    private RelativeLayout idVerifyLayout;
    private LinearLayout successLayout;
    /**
     * Fields without private are package-visible so that the separate listener and watcher classes
     * of this page can reach them.
     */
    EditText nameEdit;
    ImageView nameImage;
    private TextView nameSuccessText;
    ImageButton nameClearButton;
    ImageView nameErrorImage;
    TextView nameErrorWyeText;
    TextView nameErrorText;
    //id部分
    EditText idEdit;
    ImageView idImage;
    private TextView idSuccessText;
    ImageButton idClearButton;
    ImageView idErrorImage;
    TextView idErrorWyeText;
    TextView idErrorText;
    Button nowButton;

    private RelativeLayout phoneLayout;
    ImageView phoneImage;
    EditText phoneEdit;
    ImageButton phoneClearButton;

    private RelativeLayout authCodeLayout;
    ImageView authCodeImage;
    EditText authCodeEdit;

    Button authCodeButton;

    private TextView noticeText;
    /**
     * Set by the constructor through setPresenter; setupViews and onDestroy rely on it being
     * non-null.
     */
    SyncView presenter;

    /**
     * Bound to the main looper, so work posted to it runs on the UI thread whichever thread posts
     * it. The countdown below is created with 60000L and 1000L, and onDestroy cancels it so that
     * no further callbacks arrive after the page is gone.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    //CountDownTimer为android内部工具类,主要用于在规定的开始时间到结束时间间隔内某个时间点执行操作
    CountDownTimer countDownTimer = new CodeCountdownTimer(this, 60000L, 1000L);


    /**
     * Sends the current user id together with the name, ID number and pass to RealNameApi; the
     * result goes to a VerifyCallback, which also receives pass.
     */
    void submitVerify(String name, String idCard, final String pass) {
        //传递用户名和身份证号码进行实名制认证
        RealNameApi.submitUserInfo(activity, AccountConfig.uname, name, idCard, pass, new VerifyCallback(this, pass));
    }

    final void checkIdentity(final String code) {
        // Sends code with the fixed type "verify" and the current AccountConfig.token; the reply
        // goes to a CodeRequestCallback for this page.
        AccountApi.sendVerifyCode(activity, new CodeRequestCallback(this), code, "verify", AccountConfig.token);
    }
    /**
     * host must be a UserCenterNavigator; any other host makes the cast throw ClassCastException.
     */
    private void openPage(String page) {
        ((UserCenterNavigator)host).navigateTo(page);
    }

    protected View createContentView() {
        View view = LayoutInflater.from(activity).inflate(
                ResourceUtils.getLayoutId("cksdk_fw_id_verify_layout", activity), null);

        // The header's back area is kept as nameLayout; setupViews makes it visible and gives it
        // the back listener.
        nameLayout = view.findViewById(ResourceUtils.getIdId("rsdk_fw_header_back_rl", activity));
        titleText = view.findViewById(ResourceUtils.getIdId("rsdk_fw_header_title_tv", activity));

        idVerifyLayout = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_v_rl", activity));
        successLayout = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_s_ll", activity));

        nameEdit = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_name_et", activity));
        nameImage = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_name_img", activity));
        nameSuccessText = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_s_name_tv", activity));
        nameClearButton = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_name_clear_ibtn", activity));
        nameErrorImage = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_name_error_img", activity));
        nameErrorWyeText = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_name_error_wye_tv", activity));
        nameErrorText = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_name_error_tv", activity));

        idEdit = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_id_et", activity));
        idImage = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_id_img", activity));
        idSuccessText = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_s_id_tv", activity));
        idClearButton = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_id_clear_ibtn", activity));
        idErrorImage = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_id_error_img", activity));
        idErrorWyeText = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_id_error_wye_tv", activity));
        idErrorText = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_id_error_tv", activity));

        nowButton = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_now_btn", activity));

        phoneLayout = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_phone_rl", activity));

        phoneImage = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_phone_img", activity));
        phoneEdit = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_phone_et", activity));
        phoneClearButton = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_phone_clear_ibtn", activity));

        authCodeLayout = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_authcode_rl", activity));

        authCodeImage = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_authcode_img", activity));
        authCodeEdit = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_authcode_et", activity));

        authCodeButton = view.findViewById(ResourceUtils.getIdId("rsdk_fw_authcode_btn", activity));

        noticeText = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_notice_tv", activity));
        // The notice keeps its layout text, and only the part that matches a separate string
        // resource is recoloured.
        CharSequence text = noticeText.getText();
        SpannableStringBuilder spannBuilder = new SpannableStringBuilder();
        spannBuilder.append(text);
        try {

            String highText = activity.getResources().getString(ResourceUtils.getStringId("rsdk_common_id_verify_notice_notification", activity));
            // If the resource text is not inside the notice, indexOf gives -1 and setSpan throws;
            // the catch logs the error and the notice is shown without the colour.
            spannBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#F88743")),
                    spannBuilder.toString().indexOf(highText),
                    spannBuilder.toString().indexOf(highText) + highText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // LinkMovementMethod lets any clickable spans in the notice respond to taps.
        noticeText.setMovementMethod(LinkMovementMethod.getInstance());
        noticeText.setText(spannBuilder);
        return view;
    }
    /**
     * Code 4022 marks the name field and code 4015 marks the ID field, each with a fixed message;
     * any other code only shows str as a general error. For example, 4015 sets idErrorText and
     * registers IdPanelPreDraw.
     */
    public void showDetailAt(int i, String str) {
        ViewTreeObserver.OnPreDrawListener onPreDrawListener;
        ViewTreeObserver viewTreeObserver;
        if (i == 4022) {
            nameErrorText.setText("请输入正确的姓名");
            viewTreeObserver = nameErrorText.getViewTreeObserver();
            onPreDrawListener = new PanelWidthPreDraw(this);
        } else if (i == 4015) {
            idErrorText.setText("请输入正确的身份证号码");
            viewTreeObserver = idErrorText.getViewTreeObserver();
            onPreDrawListener = new IdPanelPreDraw(this);
        } else {
            showError2(str);
            return;
        }
        // The listener is added after setText, so it runs before the next draw, once the new text
        // has been laid out.
        viewTreeObserver.addOnPreDrawListener(onPreDrawListener);
    }
    public void setPresenter(SyncView presenter) {
        this.presenter = presenter;
    }
    public void showDetailItem(Item item) {

        // The item counts as verified when it has a non-empty realName and idNumber and its idConfirm
        // state is either null or "1"; both branches then hide the form and show the
        // name and ID after their labels. Any other idConfirm, an empty field or a null item shows the
        // form instead.
        if(item != null && item.idConfirm == null && !TextUtils.isEmpty(item.realName) && !TextUtils.isEmpty(item.idNumber)) {
            AccountConfig.realNameVerified =true;
            idVerifyLayout.setVisibility(View.GONE);
            successLayout.setVisibility(View.VISIBLE);
            nameSuccessText.setText(activity.getString(ResourceUtils.getStringId("rsdk_fw_name", activity)) + item.realName);
            idSuccessText.setText(activity.getString(ResourceUtils.getStringId("rsdk_fw_id_card", activity)) + item.idNumber);
        }else if(item != null && "1".equals(item.idConfirm) && !TextUtils.isEmpty(item.realName) && !TextUtils.isEmpty(item.idNumber)) {
            AccountConfig.realNameVerified =true;
            idVerifyLayout.setVisibility(View.GONE);
            successLayout.setVisibility(View.VISIBLE);
            nameSuccessText.setText(activity.getString(ResourceUtils.getStringId("rsdk_fw_name", activity)) + item.realName);
            idSuccessText.setText(activity.getString(ResourceUtils.getStringId("rsdk_fw_id_card", activity)) + item.idNumber);
        }else {
            idVerifyLayout.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.GONE);
        }
        // Runs in every branch and ends the loading view shown by setupViews.
        hideLoading();
    }
    /**
     * Success path: after tracking and showing str, it dismisses the host's panel, records the
     * verified flag and tells LoginManager to show its success notice.
     */
    public void showDetailTitle(String str) {
        TrackManager.nodeLog(activity,"account_real_done");
        showError2(str);
        host.panel.dismiss();
        AccountConfig.realNameVerified =true;
        LoginManager.getInstance().showRealNameSuccess();
    }
    protected void setupViews() {
        // The presenter is attached before the rest of the setup and before showSyncStart is
        // called at the end.
        presenter.onStart();
        nameLayout.setVisibility(View.VISIBLE);
        nameLayout.setOnClickListener(new IdVerifyBackListener(this));

        // Uses the setText overload that takes a string resource id.
        titleText.setText(ResourceUtils.getStringId("rsdk_fw_id_verify", activity));
        titleText.getPaint().setFakeBoldText(true);

        nowButton.setOnClickListener(new SubmitClickListener(this));

        //设置实名认证成功与否的初始状态
        idVerifyLayout.setVisibility(View.VISIBLE);
        successLayout.setVisibility(View.GONE);
        // Clear buttons and error views start hidden; this class never shows them again itself, so
        // only the attached listeners can.
        nameClearButton.setVisibility(View.GONE);
        idClearButton.setVisibility(View.GONE);

        nameClearButton.setOnClickListener(new NameClearClick(this));
        idClearButton.setOnClickListener(new IdClearClick2(this));

        //输入样式
        nameEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        idEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        nameEdit.setOnFocusChangeListener(new NameFocusListener(this));
        idEdit.setOnFocusChangeListener(new IdFocusListener(this));

        nameErrorImage.setVisibility(View.GONE);
        nameErrorWyeText.setVisibility(View.GONE);
        nameErrorText.setVisibility(View.GONE);

        nameEdit.addTextChangedListener(new FieldWatcherA(this));
        nameErrorImage.setOnClickListener(new NameClearFocusClick(this));

        idErrorImage.setVisibility(View.GONE);
        idErrorWyeText.setVisibility(View.GONE);
        idErrorText.setVisibility(View.GONE);

        idEdit.addTextChangedListener(new FieldWatcherB(this));
        idErrorImage.setOnClickListener(new IdClearClick(this));

        // The phone and code rows are hidden by default and wired only in mode "2"; in any other
        // mode their listeners are never attached.
        phoneLayout.setVisibility(View.GONE);
        authCodeLayout.setVisibility(View.GONE);


        if (AccountConfig.verifyType.equals("2")) {
            phoneLayout.setVisibility(View.VISIBLE);
            authCodeLayout.setVisibility(View.VISIBLE);

            // Sets a number-only raw input type, and IME_FLAG_NO_EXTRACT_UI keeps the keyboard
            // from switching to the full-screen editor in landscape.
            phoneEdit.setRawInputType(InputType.TYPE_CLASS_NUMBER);
            phoneEdit.setOnFocusChangeListener(new PhoneFocusListener2(this));
            phoneEdit.addTextChangedListener(new AccountTextWatcher(this));
            phoneClearButton.setVisibility(View.GONE);
            phoneClearButton.setOnClickListener(new PhoneClearClick(this));
            phoneEdit.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

            authCodeEdit.setRawInputType(InputType.TYPE_CLASS_NUMBER);
            // Any code typed earlier is cleared each time the views are set up.
            authCodeEdit.getText().clear();
            authCodeEdit.setOnFocusChangeListener(new VerifyFocusListener2(this));
            authCodeEdit.addTextChangedListener(new RegisterButtonWatcher(this));
            authCodeEdit.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

            // The code-request button gets its listener only in this mode.
            authCodeButton.setOnClickListener(new RegisterClickListener(this));
        }


        // The loading view stays until showDetailItem calls hideLoading.
        presenter.showSyncStart();
        showLoadingView();

    }
    public void onDestroy() {
        // Detaches the presenter attached in setupViews and stops the countdown timer.
        presenter.onEnd();
        countDownTimer.cancel();
    }
    /**
     * The presenter is created here, so it exists before setupViews attaches it.
     */
    public IdVerifyPage(BasePage loginMainPage) {
        super(loginMainPage);
        setPresenter(new RealNameAuthPresenter(activity, this));
    }
}
