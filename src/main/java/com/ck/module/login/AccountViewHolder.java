/*
 * Caches one account row's child views. AccountAdapter.getView keeps it in the row's tag, so
 * recycled rows skip the findViewById lookups.
 */
package com.ck.module.login;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class AccountViewHolder {
    RelativeLayout contentLayout;
    ImageView deleteIcon;
    ImageView nameIcon;
    TextView nameText;
    final AccountAdapter owner;

    AccountViewHolder(AccountAdapter accountAdapter) {
        this.owner = accountAdapter;
    }
}
