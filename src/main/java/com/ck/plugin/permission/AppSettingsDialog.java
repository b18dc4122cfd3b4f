/*
 * Settings for the dialog that sends the user to the app's system settings page, as
 * AppSettingsDialogBuilder fills them. It is Parcelable so it can travel in an Intent; the host,
 * an Activity or support Fragment, stays behind.
 */
package com.ck.plugin.permission;

import android.os.Parcel;
import android.os.Parcelable;

public class AppSettingsDialog implements Parcelable {
	public static final Parcelable.Creator<AppSettingsDialog> CREATOR = new AppSettingsDialogCreator();

	private Object host;
	final int requestCode;
	final String title;
	final String message;
	final String positiveButtonText;
	final String negativeButtonText;
	final int themeResId;
	final int intentFlags;

	AppSettingsDialog(Object host, int requestCode, String title, String message, String positiveButtonText,
			String negativeButtonText, int themeResId, int intentFlags) {
		this.host = host;
		this.requestCode = requestCode;
		this.title = title;
		this.message = message;
		this.positiveButtonText = positiveButtonText;
		this.negativeButtonText = negativeButtonText;
		this.themeResId = themeResId;
		this.intentFlags = intentFlags;
	}

	AppSettingsDialog(Parcel in) {
		requestCode = in.readInt();
		title = in.readString();
		message = in.readString();
		positiveButtonText = in.readString();
		negativeButtonText = in.readString();
		themeResId = in.readInt();
		intentFlags = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(requestCode);
		dest.writeString(title);
		dest.writeString(message);
		dest.writeString(positiveButtonText);
		dest.writeString(negativeButtonText);
		dest.writeInt(themeResId);
		dest.writeInt(intentFlags);
	}
}
