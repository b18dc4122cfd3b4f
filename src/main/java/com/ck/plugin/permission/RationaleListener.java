package com.ck.plugin.permission;

/**
 * Callback interface for {@link com.ck.plugin.permission.RationaleDialogFragment} which notifies if the
 * rationale was accepted or denied.
 *
 */

public interface RationaleListener {

    /**
     * Called when the user accepted the rationale dialog.
     *
     * @param requestCode The request code passed to
     *                    {@link com.ck.plugin.permission.RationaleDialogFragment}.
     */
    void onRationaleAccepted(int requestCode);

    /**
     * Called when the user denied the rationale dialog.
     *
     * @param requestCode The request code passed to
     *                    {@link com.ck.plugin.permission.RationaleDialogFragment}.
     */
    void onRationaleDenied(int requestCode);
}
