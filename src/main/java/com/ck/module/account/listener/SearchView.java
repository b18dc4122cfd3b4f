/*
 * Extends ActionCallback with search-result callbacks taking a query, a query with a type, or a
 * title, subtitle and type.
 */
package com.ck.module.account.listener;

import com.ck.framework.callback2.ActionCallback;

public interface SearchView extends ActionCallback {

    void showResults(String q);

    void showResultPair(String q, String type);

    void showResultTriple(String resultTitle, String resultSubtitle, String type);
}
