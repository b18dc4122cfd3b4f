/*
 * Shows a permission prompt that cannot be canceled by default, with refuse and confirm buttons,
 * and reports the choice through PermissionCallback. onCreateView finds the buttons in the
 * inflated layout. setUiBeforeShow then sizes the dialog by orientation and wires the buttons, so
 * it relies on onCreateView having run first. Each button calls back and then dismisses, and a
 * cancel is reported as a refusal.
 */
package com.ck.module.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.framework.view.dialog.BaseDialog;

public class PermissionDialog extends BaseDialog<PermissionDialog> {

    private TextView refuseButton;
    private TextView confirmButton;
    private PermissionCallback callback;

    public PermissionDialog(Context context, PermissionCallback callback) {
        this(context, true);
        this.callback = callback;
    }

    /**
     * Cancelation is switched off here and again in onCreateView, so neither the back key nor an
     * outside touch closes the dialog. The cancel argument is only forwarded to BaseDialog.
     */
    public PermissionDialog(Context context, boolean cancel) {
        super(context, cancel);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("cksdk_common_dialog_permisson", mContext), null);
        refuseButton = (TextView) view.findViewById(ResourceUtils.getIdId("rsdk_common_permission_tl_refuse", mContext));
        confirmButton = (TextView) view.findViewById(ResourceUtils.getIdId("rsdk_common_permission_tl_confirm", mContext));
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        // Passes 0.45 to widthScale in landscape and 0.85 otherwise, and reads the orientation
        // each time the dialog is about to show.
        float orientationScale = mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.45F : 0.85F;
        widthScale(orientationScale);

        refuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // callback stays null when the two-argument constructor is used, so every listener
                // checks it before calling.
                if (callback != null) {
                    callback.onRefuse();
                }

                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onConfirm();
                }

                dismiss();
            }
        });

        // 取消的情况都认为是 拒绝操作
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null) {
                    callback.onRefuse();
                }
            }
        });
    }

    public interface PermissionCallback {
        public void onRefuse();

        public void onConfirm();
    }
}
