/*
 * Header back handler for AvatarSelectPage; it asks the page's host to go back, passing true.
 */
package com.ck.module.account.bind;

import android.view.View;

class AvatarBackListener implements View.OnClickListener {
    final AvatarSelectPage page;

    AvatarBackListener(AvatarSelectPage avatarSelectPageVar) {
        this.page = avatarSelectPageVar;
    }

    @Override
    public void onClick(View view) {
        this.page.host.goBack(true);
    }
}
