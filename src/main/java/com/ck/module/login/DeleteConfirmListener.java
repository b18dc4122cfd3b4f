/*
 * Handles the answer to the delete prompt for one adapter row: cancel only logs, while confirm
 * removes the account from storage and from the list.
 */
package com.ck.module.login;

import com.ck.module.dialog.ConfirmListener;
import com.ck.module.track.TrackManager;

class DeleteConfirmListener implements ConfirmListener {
    final DeleteClickListener clickListener;

    DeleteConfirmListener(DeleteClickListener deleteClickListener) {
        this.clickListener = deleteClickListener;
    }

    public void onCancel() {
        TrackManager.nodeLog(clickListener.adapter.context, "click_sure_delete_no");
    }

    public void onConfirm() {
        clickListener.adapter.accounts.get(clickListener.position).isVisitor();

        // Removed from AccountPrefs before the list removal, while position still points at this
        // account.
        com.ck.module.account2.AccountPrefs.removeUser(clickListener.adapter.context, clickListener.adapter.accounts.get(clickListener.position));
        clickListener.adapter.accounts.remove(clickListener.position);
        // Deleting the last account also empties the login-data slot and closes the popup.
        // Otherwise the list redraws and the listener receives the new first account; removing row
        // 0 of three, for example, reports the old row 1.
        if (clickListener.adapter.accounts.size() == 0) {
            AccountStore.clearAccount(clickListener.adapter.context);
            if (clickListener.adapter.owner.popupWindow.isShowing()) {
                clickListener.adapter.owner.popupWindow.dismiss();
            }
        } else {
            clickListener.adapter.notifyDataSetChanged();
            if (clickListener.adapter.owner.listener != null) {
                clickListener.adapter.owner.listener.onAccountRemoved(clickListener.adapter.accounts.get(0));
            }
        }
        TrackManager.nodeLog(clickListener.adapter.context, "click_sure_delete_yes");
    }
}
