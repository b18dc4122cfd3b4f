/*
 * Extends ActionCallback with a single request that submits a new nickname.
 */
package com.ck.module.account.listener;

import com.ck.framework.callback2.ActionCallback;

public interface BannerView extends ActionCallback {

    void updateNickname(String nickname);
}
