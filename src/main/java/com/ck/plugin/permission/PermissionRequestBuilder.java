/*
 * Gathers the settings for a permission request and turns them into a PermissionRequest. The
 * constructor binds a PermissionHelper to the Activity or support Fragment and fixes the request
 * code and the permission list. The helper's context later resolves string resources. The setters
 * only adjust the rationale text, the button labels and the theme. build() fills missing texts
 * with defaults and hands everything to the PermissionRequest constructor.
 */
package com.ck.plugin.permission;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.ck.plugin.permission.helper.PermissionHelper;

public final class PermissionRequestBuilder {
	private final PermissionHelper helper;
	private final int requestCode;
	/**
	 * Holds the very array the caller passed, not a copy, so changing that array before build
	 * alters the request.
	 */
	private final String[] permissions;
	private String rationale;
	private String positiveButtonText;
	private String negativeButtonText;
	/**
	 * -1 means no theme was set and is passed to PermissionRequest as is; build applies no
	 * fallback for it.
	 */
	private int theme = -1;

	public PermissionRequestBuilder(Activity activity, int requestCode, String... permissions) {
		this.helper = PermissionHelper.forActivity(activity);
		this.requestCode = requestCode;
		this.permissions = permissions;
	}

	public PermissionRequestBuilder(Fragment fragment, int requestCode, String... permissions) {
		this.helper = PermissionHelper.forFragment(fragment);
		this.requestCode = requestCode;
		this.permissions = permissions;
	}

	public PermissionRequest build() {
		// Fill in defaults
		if (rationale == null) {
			rationale = "This app may not work correctly without the requested permissions.";
		}

		if (positiveButtonText == null) {
			// The label is resolved at build time, so the helper's context must be available by
			// then; the int setters need it even earlier, because they resolve their resource at
			// once.
			positiveButtonText = helper.getContext().getString(android.R.string.ok);
		}

		if (negativeButtonText == null) {
			negativeButtonText = helper.getContext().getString(android.R.string.cancel);
		}

		return new PermissionRequest(helper, permissions, requestCode, rationale, positiveButtonText,
				negativeButtonText, theme);
	}

	/**
	 * Set the rationale to display to the user if they do not allow requested permissions.
	 */
	public PermissionRequestBuilder setRationale(int rationaleId) {
		rationale = helper.getContext().getString(rationaleId);
		return this;
	}

	/**
	 * Set the rationale to display to the user if they do not allow requested permissions.
	 */
	public PermissionRequestBuilder setRationale(String rationale) {
		this.rationale = rationale;
		return this;
	}

	/**
	 * Set the text for the positive button in the rationale Dialog. Default is "OK".
	 */
	public PermissionRequestBuilder setPositiveButtonText(int positiveButtonText) {
		this.positiveButtonText = helper.getContext().getString(positiveButtonText);
		return this;
	}

	/**
	 * Set the text for the positive button in the rationale Dialog. Default is "OK".
	 */
	public PermissionRequestBuilder setPositiveButtonText(String positiveButtonText) {
		this.positiveButtonText = positiveButtonText;
		return this;
	}

	/**
	 * Set the text for the negative button in the rationale Dialog. Default is "Cancel".
	 */
	public PermissionRequestBuilder setNegativeButtonText(int negativeButtonText) {
		this.negativeButtonText = helper.getContext().getString(negativeButtonText);
		return this;
	}

	/**
	 * Set the text for the negative button in the rationale Dialog. Default is "Cancel".
	 */
	public PermissionRequestBuilder setNegativeButtonText(String negativeButtonText) {
		this.negativeButtonText = negativeButtonText;
		return this;
	}

	/**
	 * Set the theme resource id.
	 */
	public PermissionRequestBuilder setTheme(int theme) {
		this.theme = theme;
		return this;
	}
}
