package com.ck.framework.listener;

public interface ResultCallback<T> {
    void onResult(T result);
}
