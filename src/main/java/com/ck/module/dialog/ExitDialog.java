/*
 * Asks whether to leave, on the BaseDialog framework, and forwards the choice to an ExitListener.
 * The continue button and a back-press cancel both call onCancelExit, and the confirm button calls
 * onConfirm; the buttons then dismiss. setUiBeforeShow sizes the width by screen type.
 */
package com.ck.module.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ScreenUtil;
import com.ck.framework.view.dialog.BaseDialog;
import com.ck.module.exit.ExitListener;

public class ExitDialog extends BaseDialog<ExitDialog> {
    /**
     * Stays null when the isUIAlwaysPortrait constructor is used; every listener checks for null,
     * so that dialog closes without reporting.
     */
    ExitListener listener;


    public ExitDialog(Context context, ExitListener listener) {
        super(context, false);
        this.listener = listener;
    }


    public ExitDialog(Context context, boolean isUIAlwaysPortrait) {
        super(context, isUIAlwaysPortrait);
    }


    @Override
    public View onCreateView() {


        View view = LayoutInflater.from(mContext).inflate(
                ResourceUtils.getLayoutId("cksdk_exit_platform_default_layout", mContext),
                null);
        Button cancelButton = view.findViewById(ResourceUtils.getIdId("rsdk_btn_exit_continue_game", mContext));
        cancelButton.setOnClickListener(new ExitContinueClickListener(this));
        Button confirmButton = view.findViewById(ResourceUtils.getIdId("rsdk_btn_exit_confirm_exit", mContext));
        confirmButton.setOnClickListener(new ExitConfirmClickListener(this));

        // There is no setCancelable call here, so whether back press cancels depends on the base
        // dialog; a cancel that happens goes to ExitCancelListener.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new ExitCancelListener(this));
        return view;
    }

    @Override
    public void setUiBeforeShow() {

        boolean isTablet = ScreenUtil.isTablet(mContext);
        // Width scale factor passed to widthScale: 0.45 on tablets and 0.85 on other screens.
        widthScale(isTablet ? .45f : .85f);


    }
}
