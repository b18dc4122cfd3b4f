package com.ck.module.pay;

/**
 * The interface Pay event listener.
 */
public interface PayEventListener {

  void onCancelled();

  void onError(String errorMsg);
}
