/*
 * Shows a permission-status page inside a host page. createContentView inflates the layout by
 * resource name and binds the header, the phone row and the storage row. setupViews then fills the
 * phone status text and wires the click handlers. Tapping a row opens the app settings screen with
 * a request code, and onActivityResult uses that code to re-check PhoneStatePermissionHandler and
 * rewrite the matching status text. setupViews dereferences fields that only createContentView
 * assigns, so it has to run after it.
 */
package com.ck.module.permission.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.module.floatball.BasePage;
import com.ck.module.account.base.BaseAccountPage;
import com.ck.msdk.model.LoginState;
import com.ck.plugin.permission.PhoneStatePermissionHandler;

/**
 * 系统权限页面
 */
public class SystemPermissionPage extends BaseAccountPage {
	/**
	 * Request codes passed to openAppSettings and matched again in onActivityResult. They must
	 * stay distinct, or a returning result would refresh the wrong status text.
	 */
	public final static int REQUEST_CODE_PHONE = 20001;
	public final static int REQUEST_CODE_WRITE = 20002;

	private RelativeLayout writeLayout, phoneLayout;
	private TextView phoneStatusText, storageStatusText;
	private RelativeLayout headerBackLayout;
	private TextView headerTitleText;

	public SystemPermissionPage(BasePage host) {
		super(host);
	}

	@Override
	protected View createContentView() {
		final int contentViewId = ResourceUtils.getLayoutId("cksdk_fw_system_permission_layout", activity);
		// Inflating with a null parent means the root's layout_ attributes are not turned into
		// layout params here, so whoever attaches this view decides its sizing.
		View content = LayoutInflater.from(activity).inflate(contentViewId, null);

		headerBackLayout = (RelativeLayout) content.findViewById(ResourceUtils.getIdId("rsdk_fw_header_back_rl", activity));
		headerTitleText = (TextView) content.findViewById(ResourceUtils.getIdId("rsdk_fw_header_title_tv", activity));

		// 读取手机信息
		phoneLayout = (RelativeLayout) content.findViewById(ResourceUtils.getIdId("rsdk_fw_system_permission_phone_rl", activity));
		phoneStatusText = (TextView) content.findViewById(ResourceUtils.getIdId("rsdk_fw_system_permission_tag1", activity));

		// 读写相关权限
		writeLayout = (RelativeLayout) content.findViewById(ResourceUtils.getIdId("rsdk_fw_system_permission_write_rl", activity));
		storageStatusText = (TextView) content.findViewById(ResourceUtils.getIdId("rsdk_fw_system_permission_tag2", activity));

		return content;
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result with any other request code falls through both branches and changes nothing.
		// The null checks skip the refresh when the page has no activity or its status views were
		// never bound.
		if (requestCode == REQUEST_CODE_PHONE && activity != null && phoneStatusText != null) {
			if (PhoneStatePermissionHandler.hasRequiredPermissions(activity)) {
				phoneStatusText.setText(ResourceUtils.getStringId("rsdk_fw_system_permission_granted", activity));
			} else {
				phoneStatusText.setText(ResourceUtils.getStringId("rsdk_fw_system_permission_denied", activity));
			}
		}
		else if (requestCode == REQUEST_CODE_WRITE && activity != null && storageStatusText != null) {
			// The storage row is judged by canWriteExternalStorage rather than
			// hasRequiredPermissions, so each row reflects its own check.
			if (PhoneStatePermissionHandler.canWriteExternalStorage(activity)) {
				storageStatusText.setText(ResourceUtils.getStringId("rsdk_fw_system_permission_granted", activity));
			} else {
				storageStatusText.setText(ResourceUtils.getStringId("rsdk_fw_system_permission_denied", activity));
			}
		}
	}

	@Override
    protected void setupViews()
    {
		if (PhoneStatePermissionHandler.hasRequiredPermissions(activity)) {
			phoneStatusText.setText(ResourceUtils.getStringId("rsdk_fw_system_permission_granted", activity));
		} else {
			phoneStatusText.setText(ResourceUtils.getStringId("rsdk_fw_system_permission_denied", activity));
		}

		// LoginState flags are static, so this reads whatever binding or logout state was set
		// before the page was built.
		boolean isBindOrLogout = false;

		if (LoginState.isBinding || LoginState.isLoggingOut) {
			isBindOrLogout = true;
		}

		if (isBindOrLogout) {
			// writeLayout is set GONE whichever branch runs; the only difference between the
			// branches is that the click handler is attached when neither flag is set.
			writeLayout.setVisibility(View.GONE);
		} else {
			writeLayout.setVisibility(View.GONE);

			writeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PhoneStatePermissionHandler.openAppSettings(activity, REQUEST_CODE_WRITE);
				}
			});
		}

		//页头
		headerBackLayout.setVisibility(View.VISIBLE);
		headerBackLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				host.goBack(true);
			}
		});
		headerTitleText.setText(ResourceUtils.getStringId("rsdk_fw_content_system_permission", activity));

		phoneLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PhoneStatePermissionHandler.openAppSettings(activity, REQUEST_CODE_PHONE);

			}
		});
    }

	@Override
    public void onDestroy()
    {
	}

}
