/*
 * A permission request as PermissionRequestBuilder assembles it: the helper for the host, the
 * permissions, the request code, the rationale text, the two button labels and the dialog theme
 * (-1 when none was set).
 */
package com.ck.plugin.permission;

import com.ck.plugin.permission.helper.PermissionHelper;

public final class PermissionRequest {
    public final PermissionHelper helper;
    public final String[] permissions;
    public final int requestCode;
    public final String rationale;
    public final String positiveButtonText;
    public final String negativeButtonText;
    public final int theme;

    PermissionRequest(PermissionHelper helper, String[] permissions, int requestCode, String rationale,
                      String positiveButtonText, String negativeButtonText, int theme) {
        this.helper = helper;
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.rationale = rationale;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
        this.theme = theme;
    }
}
