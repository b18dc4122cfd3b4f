/*
 * First step of phone binding: the user enters a phone number, which is checked against existing
 * accounts before the flow moves to the next page. NextStepClickListener stores the trimmed number
 * in phone and calls showItemPair on the presenter. The answer arrives in onMobileChecked, which
 * either shows an error or hands the number over through a static field and navigates by route
 * name. A link offers binding an existing account instead. The host must be a UserCenterNavigator,
 * because every navigation here casts it.
 */
package com.ck.module.account.bind;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ck.framework.util.ResourceUtils;
import com.ck.module.account.base.BaseAccountPage;
import com.ck.module.account.listener.ItemPresenter;
import com.ck.module.account.listener.ItemView;
import com.ck.module.account.presenter.AccountBinder;
import com.ck.module.floatball.BasePage;
import com.ck.module.floatball.UserCenterNavigator;

public class BindPhonePage2 extends BaseAccountPage implements ItemPresenter {

    /**
     * The last number submitted by NextStepClickListener, read in onMobileChecked to hand it to the
     * next page.
     */
    String phone;
    /**
     * Created in the constructor, attached in setupViews and detached in onDestroy.
     */
    ItemView presenter;

    ImageView phoneIcon;
    EditText phoneEdit;
    ImageButton clearButton;
    Button nextButton;
    private TextView bindAccountText;

    private RelativeLayout headerBackLayout;
    private TextView titleText;
    private TextView tipsText;

    public BindPhonePage2(BasePage host) {
        super(host);
        // The binder is handed this page, which gives it access to the ItemPresenter callbacks
        // below.
        setPresenter(new AccountBinder(activity, this));
    }

    @Override
    protected View createContentView() {
        View rootView = LayoutInflater.from(activity).inflate(
                ResourceUtils.getLayoutId("cksdk_fw_bind_phone", activity), null);
        headerBackLayout = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_header_back_rl", activity));
        titleText = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_header_title_tv", activity));
        tipsText = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_p_tips", activity));
        phoneIcon = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_p_img", activity));
        phoneEdit = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_p_et", activity));
        clearButton = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_p_clear_ibtn", activity));
        nextButton = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_a_next_btn", activity));
        bindAccountText = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_a_bind_account_tv", activity));
        return rootView;
    }

    @Override
    public void setPresenter(ItemView presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void setupViews() {
        // Attached before any listener is wired, so that no presenter call can come before it.
        presenter.onStart();
        headerBackLayout.setVisibility(View.VISIBLE);
        headerBackLayout.setOnClickListener(new BindPhoneBackListener(this));
        titleText.setText(ResourceUtils.getStringId("rsdk_fw_bind_phone", activity));
        tipsText.setText(ResourceUtils.getStringId("rsdk_fw_bind_phone_tips", activity));

        // Numeric keypad. The field is emptied and the clear button hidden on every setup, before
        // the watcher is attached.
        phoneEdit.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        phoneEdit.getText().clear();
        clearButton.setVisibility(View.GONE);

        phoneEdit.setOnFocusChangeListener(new BindPhoneFocusListener(this));
        phoneEdit.addTextChangedListener(new BindPhoneTextWatcher(this));
        clearButton.setOnClickListener(new BindPhoneClearListener(this));
        bindAccountText.setOnClickListener(new BindAccountClickListener(this));
        nextButton.setOnClickListener(new NextStepClickListener(this));
    }


    @Override
    public void showCheckError(String msg) {
        // The argument is shown as an error message.
        showError2(msg);
    }

    @Override
    public void onBindSuccess(String type, String data) {

    }

    @Override
    public void onMobileChecked(boolean isError, boolean isRegistered, String msg) {
        // When isError is true, msg is shown as an error and nothing else happens. Otherwise
        // isRegistered picks the next page.
        if (isError) {
            showError2(msg);
        } else {
            // isRegistered: the phone number is already registered
            if (isRegistered) {
                // The number travels through static fields on the target page classes.
                // BindPhoneUnregisteredPage reads its copy in setupViews and clears it in
                // onDestroy.
                BindPhonePage.accountName = phone;
                ((UserCenterNavigator) host).navigateTo("visitor_bind_phone_registered");
            } else {
                BindPhoneUnregisteredPage.phone = phone;
                ((UserCenterNavigator) host).navigateTo("visitor_bind_phone_unregistered");
            }
        }
    }

    @Override
    public void onCodeSent(String data) {

    }

    @Override
    public void onBindFailed(String type, String error) {

    }

    @Override
    public void onDestroy() {
        // Only the presenter is released; phone stays on the instance.
        presenter.onEnd();
    }

    @Override
    public void onCodeFailed(String error) {

    }
}
