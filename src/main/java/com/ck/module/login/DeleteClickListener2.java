/*
 * Starts deleting one row's account: it logs a tracking node and opens a ConfirmDialog, and
 * DeleteConfirmListener2 handles the answer.
 */
package com.ck.module.login;

import android.view.View;

import com.ck.module.dialog.ConfirmDialog;
import com.ck.module.track.TrackManager;

class DeleteClickListener2 implements View.OnClickListener {
    final AccountAdapter2 owner;
    /**
     * This value is fixed when the row is bound; getView replaces the listener on every bind so
     * that it matches the row's current account.
     */
    final int position;

    DeleteClickListener2(AccountAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(View view) {
        TrackManager.nodeLog(this.owner.context, "show_sure_delete_index");
        ConfirmDialog confirmDialog = new ConfirmDialog(this.owner.context, new DeleteConfirmListener2(this));
        confirmDialog.show();
    }
}
