/*
 * First step of binding a visitor account: the user enters an account name, and the AccountBinder
 * presenter checks it through showItemPair with the type "account". The answer comes back through
 * onMobileChecked. That method either shows an error, or hands the name to the next page through a
 * static field and navigates to the registered or unregistered route, chosen by canProcess. A
 * separate link navigates to the phone binding route. The entered name is kept in the accountName
 * field, which NextAccountListener sets just before the presenter call.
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

public class BindAccountPage2 extends BaseAccountPage implements ItemPresenter {


    private RelativeLayout headerBackLayout;
    private TextView titleView;

    private TextView tipsView;

    private TextView bindPhoneLink;

    ImageView accountIcon;
    EditText accountInput;
    ImageButton clearButton;


    Button nextButton;

    ItemView presenter;

    @Override
    public void setPresenter(ItemView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCheckError(String msg) {
        // Messages the presenter delivers through showCheckError are shown as errors.
        showError2(msg);
    }

    @Override
    public void onBindSuccess(String type, String data) {

    }

    @Override
    public void onMobileChecked(boolean isError, boolean isRegistered, String msg) {
        if (isError) {
            showError2(msg);
        } else {
            // This is the name NextAccountListener stored when it requested the check, so the
            // result applies to it.
            String account = accountName;
            if (isRegistered) {
                // isRegistered true puts the name in BindAccountPage's static account field and
                // opens the registered route. False puts it in BindUnregisteredPage.accountName
                // and opens the unregistered route. In both cases the static is set before
                // navigateTo is called.
                BindAccountPage.account = account;
                ((UserCenterNavigator) host).navigateTo("visitor_bind_account_registered");
            } else {
                BindUnregisteredPage.accountName = account;
                ((UserCenterNavigator) host).navigateTo("visitor_bind_account_unregistered");
            }
        }
    }

    /**
     * Last trimmed, non-empty name submitted; null until the next button has passed validation
     * once.
     */
    String accountName;


    public BindAccountPage2(BasePage host) {
        super(host);
        setPresenter(new AccountBinder(this.activity,this));
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId("cksdk_fw_bind_account",activity), null);
        headerBackLayout = view.findViewById(ResourceUtils.getIdId("rsdk_fw_header_back_rl", activity));
        titleView = view.findViewById(ResourceUtils.getIdId("rsdk_fw_header_title_tv", activity));
        tipsView = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_p_tips", activity));
        accountIcon = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_p_img", activity));
        accountInput = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_p_et", activity));
        clearButton = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_p_p_clear_ibtn", activity));
        nextButton = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_a_next_btn", activity));
        bindPhoneLink = view.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_a_bind_phone_tv", activity));

        return view;
    }


    @Override
    protected void setupViews() {

        presenter.onStart();


        headerBackLayout.setVisibility(View.VISIBLE);
        headerBackLayout.setOnClickListener(new BindAccountBackListener(this));

        titleView.setText(ResourceUtils.getStringId("rsdk_fw_bind_account",activity));
        tipsView.setText(ResourceUtils.getStringId("rsdk_fw_bind_account_tips",activity));
        accountInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        accountInput.getText().clear();
        // Hidden at setup; AccountFocusListener shows it while the field has focus.
        clearButton.setVisibility(View.GONE);
        accountInput.setOnFocusChangeListener(new AccountFocusListener(this));

        accountInput.addTextChangedListener(new AccountTextWatcher2(this));

        clearButton.setOnClickListener(new ClearAccountListener(this));

        bindPhoneLink.setOnClickListener(new BindPhoneListener(this));

        nextButton.setOnClickListener(new NextAccountListener(this));

    }

    @Override
    public void onCodeSent(String data) {

    }

    @Override
    public void onBindFailed(String type, String error) {

    }

    @Override
    public void onDestroy() {

        // No static is cleared here, because this page keeps the name in an instance field.
        presenter.onEnd();

    }

    @Override
    public void onCodeFailed(String error) {

    }
}
