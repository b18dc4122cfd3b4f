/*
 * Builds the settings screen shown inside a host page. createContentView inflates the layout by
 * resource name and caches its rows, and setupViews then wires them, so setupViews must run after
 * createContentView. The back row shows only when the static backVisible flag is set, and the
 * auto-login row flips the stored flag and relabels itself. The permission and policy rows open
 * further pages through the host. The switch-account row sends visitors to a warning page, and for
 * other users it closes the panel and logs out.
 */
package com.ck.module.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.util.ResourceUtils;
import com.ck.module.account.base.BaseAccountPage;
import com.ck.module.dialog.TipsConfirmCallback;
import com.ck.module.dialog.TipsDialog;
import com.ck.module.floatball.BasePage;
import com.ck.module.floatball.MainPage;
import com.ck.module.login.LoginManager;
import com.ck.module.track.TrackManager;

public class SettingPage extends BaseAccountPage {
	private RelativeLayout headerBackLayout;
	private TextView titleText;
	private RelativeLayout systemPermissionLayout;
	private RelativeLayout userPolicyLayout;
	private RelativeLayout autoLoginLayout;
	private RelativeLayout correctionInfoLayout;
	private RelativeLayout switchAccountLayout;
	private TextView autoLoginText;
	/**
	 * Package-private because UserPolicyClickListener reads this label as the web page subtitle.
	 */
	TextView userPolicyText;
	
	private TextView versionText;
	/**
	 * Static, so every settings page shares it; set it before setupViews, which reads it once.
	 */
	public static boolean backVisible;

	public SettingPage(BasePage basePage) {
		super(basePage);
	}

	@Override
	protected View createContentView() {
		// Layout and view ids are looked up by name at run time, so these strings must match the
		// resource names, and the compiler does not check them.
		int layoutId = ResourceUtils.getLayoutId("cksdk_fw_setting_layout", activity);
		// Inflated with a null parent, so the root layout params in the XML are not applied here.
		View view = LayoutInflater.from(activity).inflate(layoutId, null);
		headerBackLayout = (RelativeLayout)view.findViewById(ResourceUtils.getIdId("rsdk_fw_header_back_rl", activity));
		titleText = (TextView)view.findViewById(ResourceUtils.getIdId("rsdk_fw_header_title_tv", activity));
		systemPermissionLayout = (RelativeLayout)view.findViewById(ResourceUtils.getIdId("rsdk_fw_setting_content_system_permission", activity));
		userPolicyLayout = (RelativeLayout)view.findViewById(ResourceUtils.getIdId("rsdk_fw_setting_content_user_policy", activity));
		autoLoginLayout = (RelativeLayout)view.findViewById(ResourceUtils.getIdId("rsdk_fw_autologin_account_rl", activity));
		correctionInfoLayout = (RelativeLayout)view.findViewById(ResourceUtils.getIdId("rsdk_fw_setting_content_correction_information", activity));
		this.autoLoginText = (TextView)view.findViewById(ResourceUtils.getIdId("rsdk_fw_autologin_account_tv", activity));
		this.userPolicyText = (TextView)view.findViewById(ResourceUtils.getIdId("rsdk_fw_setting_content_user_policy_tv", activity));
		this.switchAccountLayout = (RelativeLayout)view.findViewById(ResourceUtils.getIdId("rsdk_fw_switch_account_rl", activity));
		this.versionText = (TextView)view.findViewById(ResourceUtils.getIdId("rsdk_fw_setting_version", activity));
		
		return view;
	}

	@Override
	protected void setupViews() {
		RelativeLayout backView = this.headerBackLayout;
		// 0 and 8 are View.VISIBLE and View.GONE, so a hidden back row takes no space.
		int v = backVisible ? 0 : 8;
		backView.setVisibility(v);
		this.headerBackLayout.setOnClickListener(new BackClickListener2(this));
		
		String versionName = AppConfig.getVersionName(activity);
		// A version name of 2.1, for example, shows as "Ver 2.1".
		this.versionText.setText("Ver " + versionName);
		
		// The label reflects the stored auto-login flag when the views are set up, and the row's
		// click handler keeps it in step afterwards.
		this.autoLoginText.setText(AppConfig.isAutoLogin(activity) ? activity.getString(ResourceUtils.getStringId("rsdk_fw_content_autologin_button_on_tv", this.activity)) : activity.getString(ResourceUtils.getStringId("rsdk_fw_content_autologin_button_off_tv", this.activity)));
		this.titleText.setText(activity.getString(ResourceUtils.getStringId("rsdk_fw_setting", this.activity)));
		
		this.systemPermissionLayout.setOnClickListener(new SystemPermissionClickListener(this));
		this.userPolicyLayout.setOnClickListener(new UserPolicyClickListener(this));
		
		this.correctionInfoLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// A new dialog is built on every click; its confirm callback does nothing, and
				// setClosable(true) lets the user close it.
				TipsDialog tipsDialog = new TipsDialog(activity, false, 
						activity.getString(ResourceUtils.getStringId("rsdk_fw_content_correction_information_tips", activity)), 
						new TipsConfirmCallback() { public void onConfirm() {} });
			    tipsDialog.setClosable(true);
			    tipsDialog.show();
			}
		});
		
		autoLoginLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Reads the stored flag on each click instead of caching it, then writes the
				// opposite value and sets the label to match. For example, on becomes off and
				// shows the off text.
				if (AppConfig.isAutoLogin(activity)) {
					AppConfig.setAutoLogin(activity, false);
					autoLoginText.setText(activity.getString(ResourceUtils.getStringId("rsdk_fw_content_autologin_button_off_tv", activity)));
				} else {
					AppConfig.setAutoLogin(activity, true);
					autoLoginText.setText(activity.getString(ResourceUtils.getStringId("rsdk_fw_content_autologin_button_on_tv", activity)));
				}
			}
		});
		
		switchAccountLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Visitors go to the switch warning page; the host must be a MainPage here, or the
				// cast fails.
				if (AppConfig.isVisitor(activity)) {
					((MainPage)host).navigate("switch_warning", null);
		        } else {
		        		// For other users the panel closes first, then the logout event is logged,
		        		// then the login manager finishes logout.
		        		host.panel.dismiss();
		        		TrackManager.nodeLog(activity, "more_set_loginout_button");
		        		LoginManager.getInstance().onLogoutDone();
		        }
			}
		});
	}
}
