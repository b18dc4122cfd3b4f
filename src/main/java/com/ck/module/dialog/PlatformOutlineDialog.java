/*
 * Shows a notice that cannot be cancelled, whose title and body come from a server query made each
 * time setUiBeforeShow runs. The body starts empty. OutlineTipsCallback posts the parsing, or a
 * fallback text, onto mainHandler, so these views change on the main thread. Only the confirm
 * button closes the dialog.
 */
package com.ck.module.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.framework.view.dialog.BaseDialog;
import com.ck.module.account2.AccountApi;

public class PlatformOutlineDialog extends BaseDialog<PlatformOutlineDialog> {
	
	/** Confirm/dismiss button */
	private TextView confirmButton;
	/** Title display */
	TextView titleText;
	/** Content text */
	TextView contentText;
	/** UI-thread Handler */
	Handler mainHandler = new Handler(Looper.getMainLooper());

    public PlatformOutlineDialog(Context context) {
        super(context, true);
    }

    @Override
	public View onCreateView() {
		View rootView = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("cksdk_common_platform_outline_tips_layout", mContext), null);
		
		confirmButton = (TextView) rootView.findViewById(ResourceUtils.getIdId("rsdk_common_platform_outline_tv_userswitch", mContext));
		titleText = (TextView) rootView.findViewById(ResourceUtils.getIdId("rsdk_common_platform_outline_title", mContext));
		contentText = (TextView) rootView.findViewById(ResourceUtils.getIdId("rsdk_common_platform_outline_content", mContext));
		// Cleared so the body stays blank until the query answers.
		contentText.setText("");

		setCanceledOnTouchOutside(false);
		// Neither the back key nor an outside touch closes it.
		setCancelable(false);

	    return rootView;
	}
	
	@Override
	public void setUiBeforeShow() {
		/** Query outline tips */
		AccountApi.fetchUnderageTips(mContext, new OutlineTipsCallback(this));
		
		confirmButton.setText(ResourceUtils.getStringId("rsdk_fw_confirm", mContext));
		// The value is in scaled pixels, the unit TextView.setTextSize(float) assumes.
		contentText.setTextSize(11.5f);
		confirmButton.setOnClickListener(new OutlineDismissClickListener(this));
	}
	
}
