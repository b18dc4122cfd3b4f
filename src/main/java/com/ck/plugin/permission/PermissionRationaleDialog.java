/*
 * Shows a fixed-layout, non-cancelable dialog that asks the user to grant permissions and reports
 * the choice through a RationaleCallback. The constructor prepares the window. onCreate inflates
 * the view from resources looked up by name. It then wires the two buttons and the cancel path to
 * listener classes, which read the package-private callback field.
 */
package com.ck.plugin.permission;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.plugin.resources.ResourceLookup;

public class PermissionRationaleDialog extends Dialog {

	private Button cancelButton;
	private Button confirmButton;
	private TextView titleView;

	/**
	 * The callback may be null; every listener checks it before calling, so a dialog without one
	 * simply closes.
	 */
	RationaleCallback callback;

	protected PermissionRationaleDialog(Context context, int theme) {
		super(context, theme);
		// requestWindowFeature has to run before any content is added, so it is done here, ahead
		// of setContentView in onCreate.
		setupWindow();
		setCanceledOnTouchOutside(false);
		setCancelable(false);
	}

	public PermissionRationaleDialog(Context context, RationaleCallback callback) {
		this(context, 0);
		this.callback = callback;
	}

	private void setupWindow() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		int layoutId = ResourceUtils.getLayoutId("cksdk_plugin_permission", getContext());
		View view = inflater.inflate(layoutId, null);
		int titleId = ResourceUtils.getIdId("rsdk_common_u_title_tv", getContext());
		titleView = (TextView) view.findViewById(titleId);
		// The title text is replaced only when isCch107 returns true; otherwise the text from the
		// layout stays.
		if (ResourceLookup.isCch107(getContext())) {
			titleView.setText("缺少权限将可能无法登录游戏，点击确定去打开权限");
		}
		int cancelId = ResourceUtils.getIdId("rsdk_common_u_cancel_btn", getContext());
		cancelButton = (Button) view.findViewById(cancelId);
		int confirmId = ResourceUtils.getIdId("rsdk_common_u_confirm_btn", getContext());
		confirmButton = (Button) view.findViewById(confirmId);
		cancelButton.setOnClickListener(new CancelClickListener(this));
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		setOnCancelListener(new DismissListener(this));
		setContentView(view);
	}

}
