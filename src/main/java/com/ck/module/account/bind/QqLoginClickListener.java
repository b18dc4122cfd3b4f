/*
 * Starts a QQ platform-info request through the Umeng share API for an AssociatedAccountPage; the
 * result arrives in that page's authListener, not in this click handler.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

class QqLoginClickListener implements View.OnClickListener {

    final AssociatedAccountPage view;

    QqLoginClickListener(AssociatedAccountPage view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {

        UMShareAPI.get(view.activity).getPlatformInfo(view.activity, SHARE_MEDIA.QQ, view.authListener);

    }


}
