/*
 * Extends ActionCallback with item display callbacks taking a title, a name-code pair, a
 * name-type-id triple, or a title with a note.
 */
package com.ck.module.account.listener;

import com.ck.framework.callback2.ActionCallback;

public interface ItemView extends ActionCallback {

    void showItemTitle(String itemTitle);

    void showItemPair(String itemName, String itemCode);

    void showItemTriple(String itemName, String itemType, String itemId);

    void showItemNote(String itemTitle, String note);
}
