/*
 * Grid item handler that submits the tapped avatar's value to AvatarSelectPage's presenter.
 */
package com.ck.module.account.bind;

import android.view.View;
import android.widget.AdapterView;

import com.ck.module.account.model.Tag;

class AvatarItemClickListener implements AdapterView.OnItemClickListener {
    final AvatarSelectPage page;

    AvatarItemClickListener(AvatarSelectPage avatarSelectPageVar) {
        this.page = avatarSelectPageVar;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Position i indexes the same avatars list the adapter was built from, so cell i maps to
        // avatars.get(i). The loading view then covers the wait for the presenter's reply.
        String imageUrl = ((Tag) this.page.avatars.get(i)).value;
        this.page.presenter.updateAvatar(imageUrl);
        this.page.showLoadingView();
    }
}
