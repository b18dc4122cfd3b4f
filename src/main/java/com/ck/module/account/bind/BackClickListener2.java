/*
 * Click listener that leaves AssociatedAccountPage by calling goBack(true) on its host.
 */
package com.ck.module.account.bind;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final AssociatedAccountPage owner;

    BackClickListener2(AssociatedAccountPage associatedAccountPage) {
        this.owner = associatedAccountPage;
    }

    @Override
    public void onClick(View view) {
        this.owner.host.goBack(true);
    }
}
