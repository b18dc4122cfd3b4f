/*
 * Handles the answer to the delete confirmation. Confirming removes the account from AccountPrefs
 * and from the shared list. When no accounts remain, it clears the store and closes the popup;
 * otherwise it refreshes the list and reports the new first account.
 */
package com.ck.module.login;

import com.ck.module.dialog.ConfirmListener;
import com.ck.module.account2.AccountPrefs;
import com.ck.module.track.TrackManager;

class DeleteConfirmListener2 implements ConfirmListener {
    final DeleteClickListener2 owner;

    DeleteConfirmListener2(DeleteClickListener2 owner) {
        this.owner = owner;
    }

    public void onCancel() {
        TrackManager.nodeLog(this.owner.owner.context, "click_sure_delete_no");
    }

    public void onConfirm() {
        this.owner.owner.accounts.get(this.owner.position).isVisitor();

        // The account is read before the list removal; if these lines were swapped, the following
        // account would be removed from prefs. E.g. for [A, B, C] with position 1, B is removed
        // from prefs, the list becomes [A, C] and A is reported.
        AccountPrefs.removeUser(this.owner.owner.context, this.owner.owner.accounts.get(this.owner.position));
        this.owner.owner.accounts.remove(this.owner.position);
        if (this.owner.owner.accounts.size() == 0) {
            AccountStore.clearAccount(this.owner.owner.context);
            if (this.owner.owner.owner.popupWindow.isShowing()) {
                this.owner.owner.owner.popupWindow.dismiss();
            }
        } else {
            this.owner.owner.notifyDataSetChanged();
            if (this.owner.owner.owner.listener != null) {
                this.owner.owner.owner.listener.onAccountDeleted(this.owner.owner.accounts.get(0));
            }
        }

        TrackManager.nodeLog(this.owner.owner.context, "click_sure_delete_yes");
    }
}
