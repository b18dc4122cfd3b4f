/*
 * Collects the text, theme, request code and task flag for an AppSettingsDialog and creates the
 * dialog in build(). The host is kept as an Object, either the Activity or the support Fragment
 * given to the constructor, and is passed through untouched. The Context is used only to resolve
 * string resources. Setters may be called in any order and the last call for a field wins, because
 * the int overloads resolve their resource at once into the same String field. build() fills every
 * unset field with a default before constructing the dialog.
 */
package com.ck.plugin.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

public class AppSettingsDialogBuilder {
	private final Object host;
	private final Context context;
	private String title;
	private String message;
	private String positiveButtonText;
	private String negativeButtonText;
	/**
	 * -1 stays as the request code when setRequestCode is never called, and build passes it on
	 * unchanged.
	 */
	private int requestCode = -1;
	/**
	 * -1, like any value not above zero, makes build substitute its fixed fallback theme id.
	 */
	private int themeResId = -1;
	private boolean openInNewTask = false;

	public AppSettingsDialogBuilder(Activity activity) {
		this.host = activity;
		this.context = activity;
	}

	public AppSettingsDialogBuilder(Fragment fragment) {
		this.host = fragment;
		// The context is taken only once, here, so the fragment should already be attached; a null
		// context would make build and the int setters throw when they call getString.
		this.context = fragment.getContext();
	}

	/**
	 * Build the {@link AppSettingsDialog} from this builder.
	 */
	public AppSettingsDialog build() {
		// Set defaults if values are not provided
		title = TextUtils.isEmpty(title) ? "This app may not work correctly without the requested permissions." : title;
		// isEmpty treats null and the empty string alike for title and message, so setMessage("")
		// still ends up with the default text.
		message = TextUtils.isEmpty(message) ? "Permissions Required" : message;
		positiveButtonText = TextUtils.isEmpty(positiveButtonText) ? context.getString(android.R.string.ok)
				: positiveButtonText;
		negativeButtonText = TextUtils.isEmpty(negativeButtonText) ? context.getString(android.R.string.cancel)
				: negativeButtonText;
		// For example, a theme of 0 or -1 becomes the fallback id, while 5 is kept.
		themeResId = themeResId > 0 ? themeResId : 16061;
		// The boolean itself is not forwarded; the dialog only ever gets FLAG_ACTIVITY_NEW_TASK or
		// no flag at all.
		int flags = openInNewTask ? Intent.FLAG_ACTIVITY_NEW_TASK : 0;

		return new AppSettingsDialog(host, requestCode, title, message, positiveButtonText, negativeButtonText,
				themeResId, flags);
	}

	/**
	 * Set the request code.
	 */
	public AppSettingsDialogBuilder setRequestCode(int requestCode) {
		this.requestCode = requestCode;
		return this;
	}

	/**
	 * Set the dialog message, will default to "Permissions Required".
	 */
	public AppSettingsDialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	/**
	 * Set whether {@link Intent#FLAG_ACTIVITY_NEW_TASK} is passed to the dialog.
	 */
	public AppSettingsDialogBuilder setOpenInNewTask(boolean openInNewTask) {
		this.openInNewTask = openInNewTask;
		return this;
	}

	/**
	 * Set the dialog message, will default to "Permissions Required".
	 */
	public AppSettingsDialogBuilder setMessage(int message) {
		this.message = context.getString(message);
		return this;
	}

	/**
	 * Set the dialog title, will default to a generic message.
	 */
	public AppSettingsDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	/**
	 * Set the dialog title, will default to a generic message.
	 */
	public AppSettingsDialogBuilder setTitle(int title) {
		this.title = context.getString(title);
		return this;
	}

	/**
	 * Set the positive button text, will default to "OK".
	 */
	public AppSettingsDialogBuilder setPositiveButtonText(String positiveButtonText) {
		this.positiveButtonText = positiveButtonText;
		return this;
	}

	/**
	 * Set the positive button text, will default to "OK".
	 */
	public AppSettingsDialogBuilder setPositiveButtonText(int positiveButtonText) {
		this.positiveButtonText = context.getString(positiveButtonText);
		return this;
	}

	/**
	 * Set the negative button text, will default to "Cancel".
	 */
	public AppSettingsDialogBuilder setNegativeButtonText(String negativeButtonText) {
		this.negativeButtonText = negativeButtonText;
		return this;
	}

	/**
	 * Set the negative button text, will default to "Cancel".
	 */
	public AppSettingsDialogBuilder setNegativeButtonText(int negativeButtonText) {
		this.negativeButtonText = context.getString(negativeButtonText);
		return this;
	}

	/**
	 * Set the theme resource id.
	 */
	public AppSettingsDialogBuilder setThemeResId(int themeResId) {
		this.themeResId = themeResId;
		return this;
	}
}
