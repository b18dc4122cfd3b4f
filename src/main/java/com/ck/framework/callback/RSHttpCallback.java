/*
 * Receives an HTTP response string, or a failure code and message.
 */
package com.ck.framework.callback;

public interface RSHttpCallback {

	/**
	 * 处理请求成功后返回的服务器响应结果
	 * 结果为字符串
	 */
	void onSuccess(String result);
	
	/**
	 * 处理请求失败的状态码和提示信息
	 */
	void onFail(int code,String message);

}
