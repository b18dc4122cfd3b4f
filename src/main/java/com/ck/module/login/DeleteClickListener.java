/*
 * Holds the row position captured at bind time. On tap it logs the event and opens a
 * ConfirmDialog, whose answer DeleteConfirmListener handles for that position.
 */
package com.ck.module.login;

import android.view.View;

import com.ck.module.dialog.ConfirmDialog;
import com.ck.module.track.TrackManager;

class DeleteClickListener implements View.OnClickListener {
    final AccountAdapter adapter;
    final int position;

    DeleteClickListener(AccountAdapter accountAdapter, int i) {
        this.adapter = accountAdapter;
        this.position = i;
    }

    public void onClick(View view) {
        TrackManager.nodeLog(adapter.context, "show_sure_delete_index");
        new ConfirmDialog(adapter.context, new DeleteConfirmListener(this)).show();
    }
}
