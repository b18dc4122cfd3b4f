/*
 * Receives the result code and message of a successful check, or a failure code and message.
 */
package com.ck.framework.callback;

public interface RSHttpHeadCallback {


	/**
	 * 处理请求成功后返回的检查结果
	 * @param resultCode 成功后返回的结果码
	 * @param msg 成功返回的信息
	 */
	void onSuccess(int resultCode,String msg);
	
	/**
	 * 处理请求失败的状态码和提示信息
	 */
	void onFail(int code,String message);

}
