/*
 * Starts WeChat authorization in the two-button layout. Without consent it shows the no-agreement
 * toast and returns; otherwise it requests WeChat platform info with a fresh PlatformAuthListener,
 * then logs a tracking node.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.framework.util.ResourceUtils;
import com.ck.module.track.TrackManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

class WeChatLoginClickListener implements View.OnClickListener {
    final PlatformLoginView owner;

    WeChatLoginClickListener(PlatformLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (!owner.agreed) {
            owner.showToast(owner.activity.getResources().getString(ResourceUtils.getStringId("rsdk_user_login_tips_noagreement", owner.activity)));
            return;
        }
        UMShareAPI.get(owner.activity).getPlatformInfo(owner.activity, SHARE_MEDIA.WEIXIN, owner.createAuthListener());
        TrackManager.nodeLog(owner.activity, "login_login_home_weixin");
    }
}
