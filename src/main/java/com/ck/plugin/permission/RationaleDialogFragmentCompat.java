/*
 * Support-library counterpart of the rationale dialog, shown by SupportPermissionHelper.
 * newInstance stores the request in the argument Bundle via PermissionRequestInfo, and onAttach
 * collects listeners from the parent fragment and then the context, with the context winning when
 * both match. onCreateDialog builds a non-cancelable dialog whose PermissionDialogClickListener
 * receives those listeners. newInstance takes positiveButton first, unlike the framework version,
 * which takes title first.
 */
package com.ck.plugin.permission;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;

public class RationaleDialogFragmentCompat extends AppCompatDialogFragment {

    public static final String FRAGMENT_TAG = "RationaleDialogFragmentCompat";

    private PermissionResultListener2 permissionCallbacks;
    private RationaleListener rationaleCallbacks;

    public static RationaleDialogFragmentCompat newInstance(String  positiveButton, String  title,
                                                            String  message, int themeResId, int

                                                                    requestCode, String[] permissions) {
        RationaleDialogFragmentCompat dialogFragment = new RationaleDialogFragmentCompat();

        Bundle args = new PermissionRequestInfo(title, message, positiveButton, themeResId, requestCode,
                permissions).toBundle();
        dialogFragment.setArguments(args);

        return dialogFragment;
    }

    public void showSafely(FragmentManager  manager, String  tag) {
        // The support FragmentManager offers isStateSaved at every API level, so no version check
        // or local flag is needed; a call after state saving is silently dropped.
        if (manager.isStateSaved())
            return;
        show(manager, tag);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof PermissionResultListener2) {
                permissionCallbacks = (PermissionResultListener2) getParentFragment();
            }
            if (getParentFragment() instanceof RationaleListener) {
                rationaleCallbacks = (RationaleListener) getParentFragment();
            }
        }
        if (context instanceof PermissionResultListener2) {
            permissionCallbacks = (PermissionResultListener2) context;
        }
        if (context instanceof RationaleListener) {
            rationaleCallbacks = (RationaleListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        PermissionRequestInfo info = new PermissionRequestInfo(getArguments());
        // Listeners are captured here, so if onAttach found none the click listener receives null
        // for them.
        return info.createDialog(getContext(), new PermissionDialogClickListener(this, info, permissionCallbacks, rationaleCallbacks));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        permissionCallbacks = null;
        rationaleCallbacks = null;
    }
}
