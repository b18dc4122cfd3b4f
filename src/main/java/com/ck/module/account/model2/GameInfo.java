/*
 * Plain mutable holder for one game entry: a label, four integer attributes and an enabled flag,
 * each read and written through its own accessor with no checks. Unset ints read 0, the label
 * reads null and enabled reads false.
 */
package com.ck.module.account.model2;

/**
 * 用户信息：游戏信息
 */

public class GameInfo {
	private String label;
	private int status;
	private int count;
	private int level;
	private int type;
	private boolean enabled;
	
	
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public String getLabel() {
		return label;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getStatus() {
		return status;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public int getCount() {
		return count;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public int getLevel() {
		return level;
	}
	
	
	public boolean isEnabled() {
		return enabled;
	}
	
}
