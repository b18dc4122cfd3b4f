/*
 * Declares loading of a list of Tag models, or of a page by text with an optional checked value,
 * typed on LoaderView.
 */
package com.ck.module.account.listener;

import com.ck.framework.listener.ResultCallback;
import com.ck.module.account.model.Tag;
import java.util.ArrayList;

public interface LoaderPresenter extends ResultCallback<LoaderView> {

    void loadTags(ArrayList<Tag> tags);

    void loadPage(String text);

    void loadPageWith(String text, String checked);
}
