/*
 * Drives the READ_PHONE_STATE request for one Activity and tells a single PermissionResultListener
 * when it is done. A positive rationale choice starts the system request under a fixed request
 * code. The host forwards the system result to onRequestPermissionsResult, which routes it through
 * RsdkPermissions back to onPermissionsGranted or onPermissionsDenied. A declined rationale, a
 * matching activity result, a grant and a denial all end in callback.onResult, so setCallback must
 * be called before the flow starts if the caller wants to be told.
 */
package com.ck.plugin.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ck.plugin.permission.helper.PermissionHelper;

import java.util.List;

/**
 * 权限申请结果处理
 */
public class PhoneStatePermissionHandler implements RationaleCallback,
		PermissionResultListener2 {
	/**
	 * Request code used to request the phone state permission.
	 */
	private static final int phoneStateRequestCode = 8881;

	/**
	 * 手机权限
	 */
	private static String[] phoneStatePermissions = {
			"android.permission.READ_PHONE_STATE", };

	private Activity activity;

	private PermissionResultListener callback;

	public PhoneStatePermissionHandler(Activity activity) {
		this.activity = activity;
	}

	/***
	 * 打开Android 原生的设置权限界面
	 * 
	 */
	public static void openAppSettings(Context mContext, int requestCode) {
		// 声明一个Intent来存储设置信息,ACTION_APPLICATION_DETAILS_SETTINGS为
		// Settings的内建的Action
		Intent i = new Intent();
		i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
		i.setData(Uri.parse("package:" + mContext.getPackageName()));
		// The Activity cast sits inside the try, so a non-Activity context is caught and printed
		// rather than thrown.
		try {
			((Activity) mContext).startActivityForResult(i, requestCode);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static boolean hasRequiredPermissions(Context activity) {
		// The array holds only READ_PHONE_STATE, so this gives the same answer as
		// hasPhoneStatePermission.
		return RsdkPermissions.hasPermissions(activity, phoneStatePermissions);
	}

	public static void requestPhoneStatePermissions(Context activity) {
		// If the permission is already held, nothing is requested and no result callback follows.
		// The context must be an Activity because of the cast below.
		if (!hasPhoneStatePermission(activity))
			PermissionHelper.forActivity((Activity) activity)
					.requestPermissions2(phoneStateRequestCode,
							phoneStatePermissions);
	}

	public static boolean hasWriteExternalStoragePermission(Context activity) {
		return RsdkPermissions.hasPermissions(activity,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	public static boolean hasPhoneStatePermission(Context activity) {
		return RsdkPermissions.hasPermissions(activity,
				Manifest.permission.READ_PHONE_STATE);
	}

	public static boolean canWriteExternalStorage(Context activity) {
		return RsdkPermissions.hasPermissions(activity,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	@Override
	public void onNegativeClick() {
		if (null != callback) {
			callback.onResult();
		}
	}

	/**
	 * 处理权限申请返回值 onActivityResult
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (phoneStateRequestCode == requestCode) {
			if (null != callback) {
				callback.onResult();
			}
		}
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		switch (requestCode) {
		case phoneStateRequestCode:
			// Only the first entry is examined; with the one-entry request list, that entry is the
			// requested permission. A null or empty list returns without notifying the callback.
			if (null == perms || perms.size() == 0) {
				return;
			} else if (perms.get(0).equals(Manifest.permission.READ_PHONE_STATE)) {
				System.out.println("onPermissionsGranted----->READ_PHONE_STATE");
				if (null != callback) {
					callback.onResult();
				}
			}
			break;
		default:
			break;
		}
	}

	public void setCallback(PermissionResultListener callback) {
		this.callback = callback;
	}

	@Override
	public void onPositiveClick() {
		PhoneStatePermissionHandler.requestPhoneStatePermissions(activity);
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {

		switch (requestCode) {
		case phoneStateRequestCode:
			if (null == perms || perms.size() == 0) {
				return;
			} else if (perms.get(0).equals(Manifest.permission.READ_PHONE_STATE)) {
				System.out.println("onPermissionsDenied----->READ_PHONE_STATE");

				if (null != callback) {
					callback.onResult();
				}
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Passing this as the listener makes the parsed result come back into the granted and
		// denied methods above.
		RsdkPermissions.onRequestPermissionsResult(requestCode, permissions,
				grantResults, this);
	}
}
