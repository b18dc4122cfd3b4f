/*
 * Holds a session token, user id and user name as mutable strings with no validation, so each
 * getter returns null until its setter is called.
 */
package com.ck.module.account.model2;

/**
 * 安全  用户信息（用户id，用户名）
 */

public class AccountInfo {
	private String sessionToken;
	private String userId;
	private String userName;
	
	public String getSessionToken() {
		return sessionToken;
	}
	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	
	
}
