/*
 * Receives the user's accept or decline choice from the rationale dialog.
 */
package com.ck.plugin.permission;

public interface RationaleCallback {

    /**
     * 确定权限申请后回调
     */
    void onPositiveClick();

    /**
     * 取消权限申请后回调
     */
    void onNegativeClick();
}
