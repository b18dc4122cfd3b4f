/*
 * Holds the account freeze URLs of the init reply's api.freeze object, one field per key
 * (unfreeze_account gives unfreezeAccountUrl, and so on), with no validation, so each getter
 * returns null until its setter is called.
 */
package com.ck.module.account.model2;

public class AccountInfo {
	private String checkAccountStateUrl;
	private String freezeAccountUrl;
	private String unfreezeAccountUrl;
	
	public String getCheckAccountStateUrl() {
		return checkAccountStateUrl;
	}
	public void setCheckAccountStateUrl(String checkAccountStateUrl) {
		this.checkAccountStateUrl = checkAccountStateUrl;
	}
	public String getFreezeAccountUrl() {
		return freezeAccountUrl;
	}
	public void setFreezeAccountUrl(String freezeAccountUrl) {
		this.freezeAccountUrl = freezeAccountUrl;
	}
	public String getUnfreezeAccountUrl() {
		return unfreezeAccountUrl;
	}
	public void setUnfreezeAccountUrl(String unfreezeAccountUrl) {
		this.unfreezeAccountUrl = unfreezeAccountUrl;
	}
	
	
	
}
