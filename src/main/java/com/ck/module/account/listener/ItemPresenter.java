/*
 * Declares item actions that load, remove or select an item by id, or load and remove one by a
 * source-destination pair. One load variant takes two flags and a code. ResultCallback is typed on
 * ItemView.
 */
package com.ck.module.account.listener;

import com.ck.framework.listener.ResultCallback;

public interface ItemPresenter extends ResultCallback<ItemView> {

    public void loadItem(String id);

    public void loadItemWith(String source, String destination);

    public void loadItemFlags(boolean isApp, boolean isPro, String code);

    public void removeItem(String id);

    public void removeItemWith(String source, String destination);

    public void selectItem(String id);
}
