/*
 * Declares detail callbacks taking a positioned text, an Item model or a title, with
 * ResultCallback typed on SyncView.
 */
package com.ck.module.account.listener;

import com.ck.framework.listener.ResultCallback;
import com.ck.module.account.model.Item;

public interface DetailView extends ResultCallback<SyncView> {

    void showDetailAt(int pos, String text);

    void showDetailItem(Item item);

    void showDetailTitle(String text);
}
