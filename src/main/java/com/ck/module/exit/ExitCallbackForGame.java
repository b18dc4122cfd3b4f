/*
 * Links GameRecommendExitDialog buttons to the manager's stored callback: confirm sends onSuccess
 * with an empty Bundle, and cancel sends onCancel with a fixed message.
 */
package com.ck.module.exit;

import android.os.Bundle;

class ExitCallbackForGame implements ExitListener {

    final ExitDialogManager manager;

    ExitCallbackForGame(ExitDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConfirm() {
        Bundle data = new Bundle();
        manager.callback.onSuccess(data);
    }

    @Override
    public void onCancelExit() {
        manager.callback.onCancel("取消退出！");
    }
}
