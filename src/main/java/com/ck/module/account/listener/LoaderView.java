/*
 * Extends ActionCallback with the avatar requests: submit the chosen avatar, or load the default ones.
 */
package com.ck.module.account.listener;

import com.ck.framework.callback2.ActionCallback;

public interface LoaderView extends ActionCallback {

    void updateAvatar(String avatar);

    void loadDefaultAvatars();
}
