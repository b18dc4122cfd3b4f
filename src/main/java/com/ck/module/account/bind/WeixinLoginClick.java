/*
 * On click, requests WeChat platform info through UMShareAPI for the page's activity; the result
 * goes to the page's authListener.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

class WeixinLoginClick implements View.OnClickListener{

    final AssociatedAccountPage page;

    WeixinLoginClick(AssociatedAccountPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        UMShareAPI.get(page.activity).getPlatformInfo(page.activity, SHARE_MEDIA.WEIXIN, page.authListener);
    }
}
