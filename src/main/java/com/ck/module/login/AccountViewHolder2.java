/*
 * Caches one row's child views so getView looks them up only when the row is first inflated.
 */
package com.ck.module.login;

import android.widget.ImageView;
import android.widget.TextView;

class AccountViewHolder2 {
    ImageView icon;
    TextView nameText;
    TextView timeText;
    ImageView checkIcon;
    ImageView deleteButton;
    final AccountAdapter2 owner;

    AccountViewHolder2(AccountAdapter2 owner) {
        this.owner = owner;
    }
}
