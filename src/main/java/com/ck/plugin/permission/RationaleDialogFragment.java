/*
 * Shows a permission rationale as a non-cancelable framework (android.app) dialog. newInstance
 * packs the request into the fragment's argument Bundle through PermissionRequestInfo, and
 * onCreateDialog rebuilds the same info from those arguments, so the data survives fragment
 * recreation. onAttach picks the result and rationale listeners from the parent fragment and the
 * host context. onCreateDialog hands those listeners, with the info, to a
 * PermissionDialogClickListener that handles the button presses. showSafely refuses to show once
 * instance state has been saved.
 */
package com.ck.plugin.permission;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

public class RationaleDialogFragment extends DialogFragment {
    public static final String FRAGMENT_TAG = "RationaleDialogFragment";

    private PermissionResultListener2 permissionCallbacks;
    private RationaleListener rationaleCallbacks;
    /**
     * Set in onSaveInstanceState; lets showSafely skip show() on API levels below O, where
     * FragmentManager.isStateSaved is not available.
     */
    private boolean stateSaved = false;

    public static RationaleDialogFragment newInstance(String  title, String  message, String  positiveButton,int themeResId, int requestCode, String[] permissions) {
        RationaleDialogFragment dialogFragment = new RationaleDialogFragment();
        Bundle args = new PermissionRequestInfo(title, message, positiveButton, themeResId, requestCode, permissions)
                .toBundle();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    public void showSafely(FragmentManager manager, String tag) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.isStateSaved()) {
            return;
        }
        if (stateSaved) {
            return;
        }
        show(manager, tag);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getParentFragment() != null) {
                if (getParentFragment() instanceof PermissionResultListener2) {
                    permissionCallbacks = (PermissionResultListener2) getParentFragment();
                }

                if (getParentFragment() instanceof RationaleListener) {
                    rationaleCallbacks = (RationaleListener) getParentFragment();
                }
            }
        }

        // Checked after the parent fragment, so when both the parent and the host context
        // implement a listener, the context wins.
        if (context instanceof PermissionResultListener2) {
            permissionCallbacks = (PermissionResultListener2) context;
        }

        if (context instanceof RationaleListener) {
            rationaleCallbacks = (RationaleListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside touches cannot dismiss the dialog; only its buttons, through
        // the click listener, end it.
        setCancelable(false);

        PermissionRequestInfo info = new PermissionRequestInfo(getArguments());

        return info.createFrameworkDialog(getActivity(), new PermissionDialogClickListener(this, info, permissionCallbacks,
                rationaleCallbacks));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        permissionCallbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }
}
