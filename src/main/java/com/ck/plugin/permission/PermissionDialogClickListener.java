/*
 * Handles the buttons of the rationale dialog fragments. The positive button has a
 * PermissionHelper built for the host request the stored permissions again. Any other button
 * reports the rationale as declined and hands all requested permissions to the result callbacks as
 * denied. The optional RationaleListener hears about either choice first.
 */
package com.ck.plugin.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.ck.plugin.permission.helper.PermissionHelper;

import java.util.Arrays;

/**
 * 权限弹框的监听器
 */
class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    private Object host;
    private PermissionRequestInfo request;
    private PermissionResultListener2 callbacks;
    private RationaleListener listener;

    PermissionDialogClickListener(
            RationaleDialogFragment dialogFragment,
            PermissionRequestInfo request,
            PermissionResultListener2 callbacks,
            RationaleListener listener
    ) {
        this.host = dialogFragment.getActivity();
        this.request = request;
        this.callbacks = callbacks;
        this.listener = listener;
    }

    PermissionDialogClickListener(
            RationaleDialogFragmentCompat dialogFragment,
            PermissionRequestInfo request,
            PermissionResultListener2 callbacks,
            RationaleListener listener
    ) {
        // The parent fragment is preferred as host, so a nested dialog routes the request through
        // the fragment that opened it.
        this.host = dialogFragment.getParentFragment() != null ?
                dialogFragment.getParentFragment() :
                dialogFragment.getActivity();
        this.request = request;
        this.callbacks = callbacks;
        this.listener = listener;
    }

    private void notifyPermissionsDenied() {
        if (this.callbacks != null) {
            final PermissionRequestInfo finalRequest = this.request;
            // Arrays.asList gives a fixed-size list backed by the request's array, so receivers
            // must not add or remove entries.
            callbacks.onPermissionsDenied(finalRequest.requestCode,
                    Arrays.asList(finalRequest.permissions));
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final PermissionRequestInfo requestLocal = PermissionDialogClickListener.this.request;
        int requestCode = requestLocal.requestCode;
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String[] permissions = requestLocal.permissions;
            if (this.listener != null) {
                this.listener.onRationaleAccepted(requestCode);
            }
            // Request the permission from the host
            PermissionHelper helper;
            if (host instanceof Fragment) {
                helper = PermissionHelper.forFragment((Fragment) this.host);
            } else if (host instanceof Activity) {
                helper = PermissionHelper.forActivity((Activity) this.host);
            } else {
                // Also reached when getActivity() returned null at construction, since null
                // matches neither instanceof check.
                throw new RuntimeException("Host must be an Activity or Fragment!");
            }
            helper.requestPermissions2(requestCode, permissions);
        } else {
            if (this.listener != null) {
                this.listener.onRationaleDenied(requestCode);
            }
            notifyPermissionsDenied();
        }
    }
}
