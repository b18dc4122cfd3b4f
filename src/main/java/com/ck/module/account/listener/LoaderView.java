/*
 * Extends ActionCallback with one callback for loaded text and one for an empty result.
 */
package com.ck.module.account.listener;

import com.ck.framework.callback2.ActionCallback;

public interface LoaderView extends ActionCallback {

    void showLoaded(String text);

    void showLoaderEmpty();
}
