/*
 * Callback for an interface request: a Bundle of results on success, or a message string on
 * failure.
 */
package com.ck.framework.callback;

import android.os.Bundle;

public interface RSResultCallback {
	
	
	/**
	 * 接口请求成功后触发的回调方法
	 * @param baseBundle 当前请求接口返回的结果信息
	 */
	void onSuccess(Bundle baseBundle);
	
	
	/**
	 * 接口请求失败后触发的回调方法
	 * @param errorMessage 当前请求接口返回的结果信息或者错误信息
	 */
	void onFail(String errorMessage);
}
