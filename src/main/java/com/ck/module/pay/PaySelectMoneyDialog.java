/*
 * Dialog that asks for a whole-number amount, with a confirm button that checks the input and a
 * cancel button. onCreateView inflates the layout found by name and looks up the three views,
 * which setUiBeforeShow then uses, so the views must be created before the UI is set up. Touches
 * outside the dialog are ignored, and other cancels notify the listener through
 * PaySelectMoneyCancelListener.
 */
package com.ck.module.pay;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ck.framework.util.ResourceUtils;
import com.ck.framework.view.dialog.BaseDialog;

public class PaySelectMoneyDialog extends BaseDialog<PaySelectMoneyDialog> {

    EditText moneyInput;
    /**
     * Read by the confirm and cancel listeners, which both check it for null.
     */
    PayEventListener listener;
    private Button confirmButton;
    private Button cancelButton;

    public PaySelectMoneyDialog(Context context, PayEventListener listener){
        super(context, true);
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("cksdk_pay_select_money_layout", mContext), null);

        moneyInput = view.findViewById(ResourceUtils.getIdId("rsdk_pay_sml_input_et", mContext));
        confirmButton = view.findViewById(ResourceUtils.getIdId("rsdk_pay_sml_confirm_btn", mContext));
        cancelButton = view.findViewById(ResourceUtils.getIdId("rsdk_pay_sml_cancel_btn", mContext));

        setCanceledOnTouchOutside(false);
        setCancelable(true);
        setOnCancelListener(new PaySelectMoneyCancelListener(this));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        // setRawInputType changes only the keyboard, so the text is still checked by parseInt in
        // the confirm listener.
        moneyInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        confirmButton.setOnClickListener(new PaySelectMoneyConfirmListener(this));
        cancelButton.setOnClickListener(new DialogCloseClickListener(this));
    }
}
