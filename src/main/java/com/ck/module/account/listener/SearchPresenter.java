/*
 * Declares search entry points for a bare query, a query with a destination, or a query with
 * results, typed on SearchView.
 */
package com.ck.module.account.listener;

import com.ck.framework.listener.ResultCallback;

public interface SearchPresenter extends ResultCallback<SearchView> {

    public void search(String query);

    public void searchWith(String query, String destination);

    public void searchFilter(String query, String results);
}
