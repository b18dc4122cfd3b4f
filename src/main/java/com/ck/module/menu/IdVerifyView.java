/*
 * Shows a real-name check that either collects a name and ID number (plus phone and code when
 * AccountConfig.verifyType is "2") or, once the presenter reports an existing record, shows the
 * checked name and ID. The constructor installs a RealNameAuthPresenter as the SyncView.
 * setupViews starts it, wires the small listener classes to the fields, then asks it to load data
 * while a loading view shows. The presenter answers through the DetailView methods: showDetailItem
 * picks the form or the result, showDetailAt marks field errors, and showDetailTitle closes the
 * panel on success. The listener classes reach straight into this page's package-visible fields.
 */
package com.ck.module.menu;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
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
import com.ck.module.floatball.BasePage;
import com.ck.module.floatball.FloatPageOne;
import com.ck.module.floatball.FloatPageTwo;
import com.ck.module.floatball.MainPage;
import com.ck.module.account.listener.DetailView;
import com.ck.module.account.listener.SyncView;
import com.ck.module.account.model.Item;
import com.ck.module.account.model.Order;
import com.ck.module.account.presenter.RealNameAuthPresenter;
import com.ck.module.account.base.BaseAccountPage;
import com.ck.module.login.LoginManager;
import com.ck.module.account2.AccountConfig;
import com.ck.module.verify.RealNameApi;

public class IdVerifyView extends BaseAccountPage implements DetailView {
    private TextView headerTitle;
    private RelativeLayout headerBackLayout;
    private RelativeLayout inputLayout;
    private LinearLayout resultLayout;
    EditText nameInput,idInput;
    ImageView nameIcon,idIcon;
    private TextView resultNameText,resultIdText;
    ImageButton nameClearButton,idClearButton;
    ImageView nameErrorIcon,idErrorIcon;
    TextView nameErrorHint,nameErrorText,idErrorHint,idErrorText;
    Button submitButton;

    private RelativeLayout phoneLayout;

    ImageView phoneIcon;

    EditText phoneInput;

    ImageButton phoneClearButton;

    private RelativeLayout authCodeLayout;

    ImageView authCodeIcon;

    EditText authCodeInput;

    Button authCodeButton;

    private TextView noticeText;

    /**
     * Set only through setPresenter. The constructor supplies it, so the onStart, showSyncStart and
     * onEnd calls in the lifecycle methods rely on it being non-null.
     */
    SyncView presenter;

    /**
     * Bound to the main looper so callbacks such as VerifyCallback can post their UI work from
     * other threads onto the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Built with 60000 and 1000 ms. onDestroy cancels it so it does not keep ticking after the
     * page is destroyed.
     */
    CountDownTimer countDownTimer = new CodeCountdownTimer(this,60000,1000);
    /**
     * Static, so one value is shared by every instance. It must be set before setupViews runs,
     * because setupViews reads it once to show or hide the back area.
     */
    public static boolean showBackButton;

    public IdVerifyView(BasePage page) {
        super(page);
        // Must happen here in the constructor, because setupViews calls presenter.onStart() before
        // anything else.
        setPresenter(new RealNameAuthPresenter(activity,this));
    }

    /**
     * Wraps the title and URL in an Order, with the URL carried in showName, and asks the host to
     * open its "web" page. The instanceof checks pick the host's own navigation call; if the host
     * is none of the three types, nothing opens.
     */
    private void notifyWebResult(String title, String url) {
        Order order = new Order();
        order.title = title;
        order.showName = url;

        if (host instanceof MainPage) {
            ((MainPage) host).navigate("web", order);
        }
        if(host instanceof FloatPageOne){
            ((FloatPageOne) host).openPage("web",order);
        }
        if(host instanceof FloatPageTwo){
            ((FloatPageTwo) host).openPage("web",order);
        }
    }


    @Override
    protected View createContentView() {
        // The layout and every view id are resolved by name through ResourceUtils, so these names
        // must match the resources bundled with the app.
        int layoutId = ResourceUtils.getLayoutId("cksdk_fw_id_verify_layout",activity);
        View view = LayoutInflater.from(activity).inflate(layoutId,null);
        headerBackLayout = view.findViewById(ResourceUtils.getIdId("rsdk_fw_header_back_rl", activity));
        headerTitle = view.findViewById(ResourceUtils.getIdId("rsdk_fw_header_title_tv", activity));
        inputLayout = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_v_rl", activity));
        resultLayout = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_s_ll", activity));

        nameInput = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_name_et", activity));

        nameIcon = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_name_img",activity));

        resultNameText = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_s_name_tv",activity));

        nameClearButton = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_name_clear_ibtn",activity));

        nameErrorIcon = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_name_error_img",activity));

        nameErrorHint = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_name_error_wye_tv",activity));

        nameErrorText = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_name_error_tv",activity));

        idInput = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_id_et",activity));

        idIcon = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_id_img",activity));

        resultIdText = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_s_id_tv",activity));

        idClearButton = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_id_clear_ibtn",activity));

        idErrorIcon = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_id_error_img",activity));

        idErrorHint = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_id_error_wye_tv",activity));

        idErrorText = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_id_error_tv",activity));

        submitButton = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_now_btn",activity));

        phoneLayout = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_phone_rl",activity));

        phoneIcon = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_phone_img",activity));

        phoneInput = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_phone_et",activity));

        phoneClearButton = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_phone_clear_ibtn",activity));

        authCodeLayout = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_authcode_rl",activity));

        authCodeIcon = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_authcode_img",activity));

        authCodeInput = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_authcode_et",activity));

        authCodeButton = view.findViewById(ResourceUtils.getIdId("rsdk_fw_authcode_btn",activity));

        noticeText = view.findViewById(ResourceUtils.getIdId("rsdk_fw_iv_notice_tv",activity));

        // Rebuilds the notice text in a SpannableStringBuilder so that one substring, the
        // rsdk_common_id_verify_notice_notification string, can be coloured #F88743.
        CharSequence Notice = noticeText.getText();
        // 使用 SpannableString 里面的setSpan来进行颜色的设置
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // 将文字添加进入，然后进行颜色的设置
        builder.append(Notice);

        try {
            String parName = activity.getResources().getString(ResourceUtils.getStringId("rsdk_common_id_verify_notice_notification",activity));

            // The span covers the first occurrence of parName. For notice "ab-XY-cd" and parName
            // "XY", indexOf gives 3 and the end is 5. If parName is absent, indexOf returns -1,
            // setSpan throws, and the catch leaves the text uncoloured.
            builder.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#F88743")),
                    builder.toString().indexOf(parName),
                    builder.toString().indexOf(parName)+parName.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // LinkMovementMethod lets any clickable spans already in the notice text respond to taps.
        noticeText.setMovementMethod(LinkMovementMethod.getInstance());
        noticeText.setText(builder);

        return view;
    }

    @Override
    protected void setupViews() {

        // The presenter is started before any listener is attached and before showSyncStart is
        // called at the end of this method.
        presenter.onStart();

        if(showBackButton){
            headerBackLayout.setVisibility(View.VISIBLE);
        }else {
            headerBackLayout.setVisibility(View.GONE);
        }

        headerBackLayout.setOnClickListener(new HeaderBackListener(this));

        headerTitle.setText(ResourceUtils.getStringId("rsdk_fw_id_verify", activity));

        headerTitle.getPaint().setFakeBoldText(true);

        submitButton.setOnClickListener(new SubmitClickListener(this));

        // The form is shown by default; showDetailItem switches to the result layout if the loaded
        // record qualifies.
        inputLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);

        // Clear buttons and error views start hidden, and the listeners wired below decide when to
        // show them.
        nameClearButton.setVisibility(View.GONE);
        idClearButton.setVisibility(View.GONE);

        nameClearButton.setOnClickListener(new ClearNameClickListener(this));

        idClearButton.setOnClickListener(new ClearIdClickListener(this));

        // Name String edit type
        nameInput.setInputType(InputType.TYPE_CLASS_TEXT);
        // ID number edit type
        idInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);

        nameInput.setOnFocusChangeListener(new NameFocusListener(this));

        idInput.setOnFocusChangeListener(new IdFocusListener(this));

        nameErrorIcon.setVisibility(View.GONE);
        nameErrorHint.setVisibility(View.GONE);
        nameErrorText.setVisibility(View.GONE);
        nameInput.addTextChangedListener(new PageFormWatcher(this));
        // Clear input notice
        nameErrorIcon.setOnClickListener(new ClearInputListener(this));

        idErrorIcon.setVisibility(View.GONE);
        idErrorHint.setVisibility(View.GONE);
        idErrorText.setVisibility(View.GONE);
        idInput.addTextChangedListener(new AltFormWatcher(this));

        // The ID error icon also works as a reset control: IdClearListener empties the field and
        // hides the error views.
        idErrorIcon.setOnClickListener(new IdClearListener(this));
        // Authflag
        phoneLayout.setVisibility(View.GONE);
        authCodeLayout.setVisibility(View.GONE);

        // Only auth mode "2" shows and wires the phone and code rows. In any other mode they stay
        // GONE and their fields stay empty. verifyType must be non-null, since equals is called on
        // it.
        if(AccountConfig.verifyType.equals("2")){

            phoneLayout.setVisibility(View.VISIBLE);
            authCodeLayout.setVisibility(View.VISIBLE);

            // setRawInputType switches the keyboard to digits without changing how the text is
            // transformed for display.
            phoneInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
            phoneInput.setOnFocusChangeListener(new PhoneFocusListener(this));

            phoneInput.addTextChangedListener(new PhoneInputWatcher(this));

            phoneClearButton.setVisibility(View.GONE);

            phoneClearButton.setOnClickListener(new PhoneClearListener(this));
            // IME_FLAG_NO_EXTRACT_UI stops the keyboard from opening a full-screen editor, for
            // example in landscape.
            phoneInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            authCodeInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
            // Any code left from before is cleared, so the four-field submit check starts with
            // this field empty.
            authCodeInput.getText().clear();
            authCodeInput.setOnFocusChangeListener(new AuthFocusListener(this));

            authCodeInput.addTextChangedListener(new SubmitEnableWatcher(this));

            authCodeInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

            // In this mode the code button runs SubmitListener, which checks the three text fields
            // and calls submitVerify.
            authCodeButton.setOnClickListener(new SubmitListener(this));
        }

        // Data is requested last, after every view and listener is in place. The loading view
        // shown next is hidden again by showDetailItem.
        presenter.showSyncStart();

        showLoadingView();
    }

    @Override
    public void onDestroy() {
        // Stops the presenter and cancels the countdown so neither keeps running after the page is
        // destroyed.
        presenter.onEnd();
        countDownTimer.cancel();
    }

    @Override
    public void showDetailAt(int type, String msg) {
        // Codes 4022 and 4015 put a fixed message on the name or ID error text and hand the
        // display of it to a pre-draw listener. Any other code shows msg through showError2.
        if(type == 4022){
            //Name error
            nameErrorText.setText("请输入正确的姓名");
            nameErrorText.getViewTreeObserver().addOnPreDrawListener(new NameWidthPreDraw(this));

        }else if(type == 4015){
            //ID error
            idErrorText.setText("请输入正确的身份证号码");
            idErrorText.getViewTreeObserver().addOnPreDrawListener(new IdWidthPreDraw(this));

        }else {
            showError2(msg);
        }

    }


    @Override
    public void setPresenter(SyncView presenter) {
      this.presenter = presenter;
    }

    @Override
    public void showDetailItem(Item account) {

        // A record counts as verified when idConfirm is null or "1" and both realName and idNumber
        // are non-empty. Both branches then set the global realNameVerified flag and fill the result
        // layout with labelled values. For idConfirm "0", an empty idNumber or a null account, the form is
        // shown instead.
        if(account != null && account.idConfirm == null && !TextUtils.isEmpty(account.realName) && !TextUtils.isEmpty(account.idNumber)){
            AccountConfig.realNameVerified = true;
            inputLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            resultNameText.setText(activity.getString(ResourceUtils.getStringId("rsdk_fw_name",activity))+account.realName);
            resultIdText.setText(activity.getString(ResourceUtils.getStringId("rsdk_fw_id_card",activity))+account.idNumber);
        }else if(account != null && "1".equals(account.idConfirm) && !TextUtils.isEmpty(account.realName) && !TextUtils.isEmpty(account.idNumber)){
                    AccountConfig.realNameVerified = true;
                    inputLayout.setVisibility(View.GONE);
                    resultLayout.setVisibility(View.VISIBLE);
                    resultNameText.setText(activity.getString(ResourceUtils.getStringId("rsdk_fw_name",activity))+account.realName);
                    resultIdText.setText(activity.getString(ResourceUtils.getStringId("rsdk_fw_id_card",activity))+account.idNumber);
        }else {
            inputLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
        }

        // Hides the loading view shown by setupViews, whichever branch ran.
        hideLoading();
    }

    @Override
    public void showDetailTitle(String title) {
        // On success, shows the title as a message, dismisses the host panel, marks the account
        // verified and lets LoginManager report the success.
        showError2(title);
        host.panel.dismiss();
        AccountConfig.realNameVerified = true;
        LoginManager.getInstance().showRealNameSuccess();
    }

    /**
     * Sends the name, ID and phone together with AccountConfig.uname. The callback also keeps
     * telephone.
     */
    void submitVerify(String name, String code, String telephone){
        // Verify real-name
        RealNameApi.submitUserInfo(activity, AccountConfig.uname, name, code, telephone, new TokenRequestCallback(this, telephone));
    }


    /**
     * Requests a code for telephone through AccountApi.sendVerifyCode, with type "verify" and
     * AccountConfig.token as the access token. VerifyCallback handles the reply on the main
     * thread.
     */
    final void requestAuthCode(String telephone) {
        String clientId = AccountConfig.token;
        String verifyType = "verify";
        AccountApi.sendVerifyCode(activity, new VerifyCallback(this), telephone,verifyType,clientId);

    }
}
