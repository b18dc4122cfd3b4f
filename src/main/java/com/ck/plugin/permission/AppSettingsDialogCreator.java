/*
 * Parcelable creator that rebuilds an AppSettingsDialog from a Parcel through its Parcel
 * constructor and allocates typed arrays of it.
 */
package com.ck.plugin.permission;

import android.os.Parcel;
import android.os.Parcelable;

class AppSettingsDialogCreator implements Parcelable.Creator<AppSettingsDialog> {
	@Override
	public AppSettingsDialog createFromParcel(Parcel source) {
		return new AppSettingsDialog(source);
	}

	@Override
	public AppSettingsDialog[] newArray(int size) {
		return new AppSettingsDialog[size];
	}
}
