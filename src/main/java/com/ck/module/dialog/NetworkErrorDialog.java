/*
 * Shows a network error dialog that can't be cancelled, on the BaseDialog framework, and reuses
 * the exit layout. Callers set the content, error code and button mode through chained with-calls,
 * or use showNetworkError or showRetryError, which set them and call show. onCreateView reads
 * those fields to choose between a two-button row and a single retry button and to fill in the
 * text. In the two-button row, the left button is relabelled and gets an OpenSettingsListener, and
 * the right one is relabelled and gets a CallbackDismissListener; the retry button gets a
 * CallbackDismissListenerAlt.
 */
package com.ck.module.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ScreenUtil;
import com.ck.framework.view.dialog.BaseDialog;

public class NetworkErrorDialog extends BaseDialog<NetworkErrorDialog> {

    @Override
    public void setUiBeforeShow() {

        boolean isTablet = ScreenUtil.isTablet(mContext);
        // Width scale factor: 0.45 on tablets and 0.85 on other screens.
        widthScale(isTablet ? .45f : .85f);


    }

    /**
     * Package-private, so the listener classes that are given this dialog can reach it.
     */
    ActionCallback callback;

    public NetworkErrorDialog(Context context, ActionCallback actionCallback) {
        super(context, false);

        this.callback = actionCallback;
    }

    /**
     * onCreateView reads these fields, so they must be set before the view is built; false selects
     * the two-button row.
     */
    private boolean singleButton = false;
    private String content;
    private int errorCode;

    public NetworkErrorDialog withErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public NetworkErrorDialog withContent(String content) {
        this.content = content;
        return this;
    }

    public NetworkErrorDialog withSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
        return this;
    }

    public void showNetworkError() {
        this.withContent(mContext.getString(ResourceUtils.getStringId("rsdk_common_network_content", mContext))).withSingleButton(false).show();
    }

    public void showRetryError() {
        // Uses the current errorCode, so withErrorCode must come first; with code 502 the text
        // ends in "-502" and then the closing bracket, and if the code was never set it shows 0.
        this.withContent(mContext.getString(ResourceUtils.getStringId("rsdk_common_rastar_network_content", mContext)) + "-" + errorCode + "】").withSingleButton(true).show();
    }

    private LinearLayout twoButtonLayout;
    private LinearLayout oneButtonLayout;
    private TextView contentText;
    private Button continueButton;
    private Button confirmButton;
    private Button retryButton;


    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(
                ResourceUtils.getLayoutId("cksdk_exit_platform_default_layout", mContext),
                null);
        contentText = view.findViewById(ResourceUtils.getIdId("rsdk_tv_exit_content", mContext));
        continueButton = view.findViewById(ResourceUtils.getIdId("rsdk_btn_exit_continue_game", mContext));
        confirmButton = view.findViewById(ResourceUtils.getIdId("rsdk_btn_exit_confirm_exit", mContext));

        twoButtonLayout = view.findViewById(ResourceUtils.getIdId("rsdk_exit_default_two_ll", mContext));
        oneButtonLayout = view.findViewById(ResourceUtils.getIdId("rsdk_exit_default_one_ll", mContext));
        retryButton = view.findViewById(ResourceUtils.getIdId("rsdk_exit_default_retry_btn", mContext));

        // Only one of the two button rows is visible at a time; GONE also takes the hidden row out
        // of the layout.
        if (singleButton) {
            oneButtonLayout.setVisibility(View.VISIBLE);
            twoButtonLayout.setVisibility(View.GONE);
        } else {
            oneButtonLayout.setVisibility(View.GONE);
            twoButtonLayout.setVisibility(View.VISIBLE);
        }


        // A null content shows as empty text.
        contentText.setText(content);
        contentText.getPaint().setFakeBoldText(true);
        this.continueButton.setText(mContext.getString(ResourceUtils.getStringId("rsdk_common_network_setting", mContext)));
        this.confirmButton.setText(mContext.getString(ResourceUtils.getStringId("rsdk_common_network_retry", mContext)));

        this.contentText.setTextSize(14);
        // These lookups return the same views as continueButton and confirmButton above; the local
        // confirmButton shadows the field.
        Button cancelButton = view.findViewById(ResourceUtils.getIdId("rsdk_btn_exit_continue_game", mContext));
        cancelButton.setOnClickListener(new OpenSettingsListener(this));
        Button confirmButton = view.findViewById(ResourceUtils.getIdId("rsdk_btn_exit_confirm_exit", mContext));
        confirmButton.setOnClickListener(new CallbackDismissListener(this));

        retryButton.setOnClickListener(new CallbackDismissListenerAlt(this));

        setCanceledOnTouchOutside(false);
        // Neither back press nor outside touches close it, so it stays up until something calls
        // dismiss.
        setCancelable(false);
        return view;
    }
}
