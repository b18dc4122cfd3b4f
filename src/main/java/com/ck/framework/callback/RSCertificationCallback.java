package com.ck.framework.callback;

import android.os.Bundle;

/**
 * 身份校验的结果回调
 */
public interface RSCertificationCallback {

	/**
	 * 校验成功的回调方法
	 * @param baseBundle 当前校验成功的用户的基本信息
	 */
	void onSuccess(Bundle baseBundle);
	
	
	/**
	 * 校验失败的回调方法
	 * @param errorCode 当前校验失败的错误码
	 * @param errorMessage 当前校验失败的错误信息
	 */
	void onFailed(int errorCode,String errorMessage);
	
}
