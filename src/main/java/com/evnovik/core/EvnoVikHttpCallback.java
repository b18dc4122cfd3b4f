/*
 * Receives the reply to a trace upload: the body of a successful request, or a failure code and
 * message. It is the framework's RSHttpCallback, so EventUploader can hand it to HttpClient.
 */
package com.evnovik.core;

import com.ck.framework.callback.RSHttpCallback;

public interface EvnoVikHttpCallback extends RSHttpCallback {
}
