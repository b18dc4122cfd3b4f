/*
 * Callback through which an implementer is handed its presenter of type T.
 */
package com.ck.framework.listener;

public interface ResultCallback<T> {
    void setPresenter(T presenter);
}
