/*
 * Shows a real-name verification dialog with only name and ID number fields, hiding the phone,
 * auth code and agreement sections of its layout. onCreateView binds the views and cancel rules.
 * setUiBeforeShow then resets the fields and attaches helper listeners, each of which holds this
 * dialog and reads its package-private fields. Typing drives the clear buttons and, outside
 * verifyType "2", the verify button. VerifyClickListener2 validates the trimmed text and calls
 * submitVerify, whose VerifyCallback dismisses the dialog on success. The VerifyDialogListener
 * hears onCancel on a back-key cancel or on success, and onConfirm when switch account is pressed.
 */
package com.ck.module.dialog;

import android.content.Context;
import android.text.InputType;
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
import com.ck.framework.util.ToastUtils;
import com.ck.framework.view.dialog.BaseDialog;
import com.ck.module.account2.AccountConfig;
import com.ck.msdk.api.GameApi;

/**
 * Identity verification dialog asking only for real name and ID number.
 */
public class IdVerifyDialog2 extends BaseDialog<IdVerifyDialog2> {

    /** Content root */
    private RelativeLayout contentRl;

    /** Close button */
    private ImageButton closeButton;

    /** Switch-account button */
    private ImageButton switchAccountButton;

    /** Real-name input */
    EditText nameInput;

    /** Name icon; switches between the selected and normal image on focus change */
    ImageView nameIcon;

    /** Name clear button */
    ImageButton nameClearButton;

    /** Name error warning icon */
    private ImageView nameErrorIcon;
    /** Name error label text */
    private TextView nameErrorWarnText;
    /** Name error description text */
    private TextView nameErrorText;

    /** ID input */
    EditText idInput;

    /** ID icon; switches between the selected and normal image on focus change */
    ImageView idIcon;

    /** ID clear button */
    ImageButton idClearButton;

    /** ID error warning icon */
    private ImageView idErrorIcon;
    /** ID error label text */
    private TextView idErrorWarnText;
    /** ID error description text */
    private TextView idErrorText;

    /** Verify now button */
    Button verifyButton;

    /** Auth code section layout */
    private RelativeLayout authCodeLayout;
    /** Phone section layout */
    private RelativeLayout phoneLayout;
    /** User agreement link layout */
    private LinearLayout agreementLayout;

    /** Whether verification is mandatory (cannot be cancelled) */
    private boolean mandatory = false;
    /** Verification result callback */
    VerifyDialogListener listener;

    /**
     * listener may be null; every helper that calls it checks for null first.
     */
    public IdVerifyDialog2(Context context, boolean mandatory, VerifyDialogListener listener) {
        super(context, true);
        this.mandatory = mandatory;
        this.listener = listener;
    }

    /**
     * Show short toast.
     * @param msg message text
     */
    final void showToast(String msg) {
        // Used by VerifyClickListener2 for validation prompts and by VerifyCallback for the
        // server's success or failure text.
        ToastUtils.showShort(mContext, msg);
    }

    /**
     * Submit real-name verification request.
     * @param name real name
     * @param idNumber ID number
     * @param phone phone number
     * @param authCode auth code
     * @param agreement agreement param
     */
    final void submitVerify(String name, String idNumber, String phone, String authCode, String agreement) {
        // Sends AccountConfig.uname with the inputs. The dialog stays open until VerifyCallback
        // receives data, and a failure only shows its message, leaving the fields for a retry.
        // Phone, auth code and agreement arrive as null from VerifyClickListener2.
        GameApi.submitRealNameAuth(mContext, AccountConfig.uname, name, idNumber, phone, authCode, agreement, new VerifyCallback(this));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public View onCreateView() {
        // The phone, auth code and agreement views are looked up only so setUiBeforeShow can hide
        // them.
        View rootView = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("cksdk_common_id_verify_layout", mContext), null);

        contentRl = (RelativeLayout) rootView.findViewById(ResourceUtils.getIdId("rsdk_common_iv_content_rl", mContext));
        closeButton = (ImageButton) rootView.findViewById(ResourceUtils.getIdId("rsdk_common_iv_title_close", mContext));
        switchAccountButton = (ImageButton) rootView.findViewById(ResourceUtils.getIdId("rsdk_common_iv_switch_account", mContext));

        nameInput = (EditText) rootView.findViewById(ResourceUtils.getIdId("rsdk_common_vi_name_input_et", mContext));
        nameIcon = (ImageView) rootView.findViewById(ResourceUtils.getIdId("rsdk_common_vi_name_icon_img", mContext));
        nameClearButton = (ImageButton) rootView.findViewById(ResourceUtils.getIdId("rsdk_common_vi_name_clear_ibtn", mContext));
        nameErrorIcon = (ImageView) rootView.findViewById(ResourceUtils.getIdId("rsdk_common_vi_name_error_img", mContext));
        nameErrorWarnText = (TextView) rootView.findViewById(ResourceUtils.getIdId("rsdk_common_vi_name_error_wye_tv", mContext));
        nameErrorText = (TextView) rootView.findViewById(ResourceUtils.getIdId("rsdk_common_vi_name_error_tv", mContext));

        idInput = (EditText) rootView.findViewById(ResourceUtils.getIdId("rsdk_common_vi_id_input_et", mContext));
        idIcon = (ImageView) rootView.findViewById(ResourceUtils.getIdId("rsdk_common_vi_id_icon_img", mContext));
        idClearButton = (ImageButton) rootView.findViewById(ResourceUtils.getIdId("rsdk_common_vi_id_clear_ibtn", mContext));
        idErrorIcon = (ImageView) rootView.findViewById(ResourceUtils.getIdId("rsdk_common_vi_id_error_img", mContext));
        idErrorWarnText = (TextView) rootView.findViewById(ResourceUtils.getIdId("rsdk_common_vi_id_error_wye_tv", mContext));
        idErrorText = (TextView) rootView.findViewById(ResourceUtils.getIdId("rsdk_common_vi_id_error_tv", mContext));

        verifyButton = (Button) rootView.findViewById(ResourceUtils.getIdId("rsdk_common_vi_verify_now_btn", mContext));

        authCodeLayout = (RelativeLayout) rootView.findViewById(ResourceUtils.getIdId("rsdk_common_vi_authcode_rl", mContext));
        phoneLayout = (RelativeLayout) rootView.findViewById(ResourceUtils.getIdId("rsdk_common_vi_phone_rl", mContext));
        agreementLayout = (LinearLayout) rootView.findViewById(ResourceUtils.getIdId("rsdk_common_vi_user_agreement_ll", mContext));

        // An outside touch never closes the dialog. The back key cancels it only when not
        // mandatory, and that cancel reaches listener.onCancel through IdVerifyCancelListener.
        setCanceledOnTouchOutside(false);
        setCancelable(!mandatory);
        setOnCancelListener(new IdVerifyCancelListener(this));
        // All view fields are assigned only here, so setUiBeforeShow depends on this having run
        // first.
        return rootView;
    }

    @Override
    public void setUiBeforeShow() {
        /** Error indicators start hidden */
        nameErrorIcon.setVisibility(View.GONE);
        idErrorIcon.setVisibility(View.GONE);
        nameErrorWarnText.setVisibility(View.GONE);
        nameErrorText.setVisibility(View.GONE);
        idErrorWarnText.setVisibility(View.GONE);
        idErrorText.setVisibility(View.GONE);

        /** Auth code, phone and user agreement sections are hidden */
        authCodeLayout.setVisibility(View.GONE);
        phoneLayout.setVisibility(View.GONE);
        agreementLayout.setVisibility(View.GONE);

        /** Close button hidden; switch-account button visible */
        switchAccountButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.GONE);

        /** Switch account closes the dialog and notifies the listener */
        switchAccountButton.setOnClickListener(new SwitchAccountClickListener(this));

        /** Real-name input */
        nameInput.setInputType(InputType.TYPE_CLASS_TEXT);
        // The watcher on the next lines is not yet attached when the text is cleared, so this
        // reset does not run it and the clear button stays hidden.
        nameInput.getText().clear();
        nameInput.setOnFocusChangeListener(new NameFocusListener22(this));
        // NameTextWatcher toggles the verify button only outside verifyType "2". In mode "2",
        // nothing shown here changes its enabled state.
        nameInput.addTextChangedListener(new NameTextWatcher(this));
        nameClearButton.setVisibility(View.GONE);
        nameClearButton.setOnClickListener(new ClearNameInputClickListener(this));

        /** ID input */
        idInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        idInput.getText().clear();
        idInput.setOnFocusChangeListener(new IdFocusListener(this));
        idInput.addTextChangedListener(new IdTextWatcher(this));
        idClearButton.setVisibility(View.GONE);
        idClearButton.setOnClickListener(new ClearIdInputClickListener(this));

        /** Verify button */
        verifyButton.setOnClickListener(new VerifyClickListener2(this));

        /** Keep the soft keyboard out of fullscreen extract mode */
        nameInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // setImeOptions replaces any IME options the layout gave these fields.
        idInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    }

    @Override
    public void show() {
        super.show();
    }
}
