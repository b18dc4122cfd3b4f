/*
 * Helper for a support Fragment host: checks and requests go through the fragment itself, so the
 * permission results are delivered to that fragment.
 */
package com.ck.plugin.permission.helper;

import android.content.Context;

/**
 * {@link PermissionHelper} implementation for {@link android.support.v4.app.Fragment}
 *
 */

class FragmentPermissionHelper extends SupportPermissionHelper<android.support.v4.app.Fragment> {

    public FragmentPermissionHelper(android.support.v4.app.Fragment host) {
        super(host);
    }

    @Override
    public Context getContext() {
        return getHost().getActivity();
    }

    @Override
    public boolean shouldShowRationale2(String perm) {
        return getHost().shouldShowRequestPermissionRationale(perm);
    }

    @Override
    public void requestPermissions2(int requestCode, String... perms) {
        getHost().requestPermissions(perms, requestCode);
    }


    @Override
    public android.support.v4.app.FragmentManager getFragmentManager() {
        // The child manager makes the rationale dialog a child of the host, so the dialog's
        // onAttach can take the host as its parent fragment and use it as listener.
        return getHost().getChildFragmentManager();
    }
}
