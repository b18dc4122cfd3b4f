/*
 * Declares the analytics events a reporting backend can receive. These cover registration and role
 * creation, level and tutorial progress, coins and orders, app activation, page resume and pause,
 * and login and logout. Each implementation chooses which of these events it forwards.
 */
package com.ck.module.turbo;

import android.app.Activity;

/**
 * 数据（App Stats）上报接口
 */
public interface StatsReporter {

	void init();

	void onRegister();

	void onCreateRole(String role);

	void onLevelUp(int level);

	void onLevelStart();

	void onLevelEnd();

	void onTutorialStart();

	void onTutorialEnd();

	void onGameStart();

	void onGameEnd();

	void onCoinsChanged(double num);

	void onCoinsSpent(double num);

	void onBalance(double coins);

	void onOrderSubmit(double money);

	void onOrderPayed(double money);

	/**
	 * 应用激活
	 */
	void onAppActive();

	/**
	 * 开启统计的页面
	 */
	void onPageResume(Activity activity);
	/**
	 * 关闭统计的页面
	 */
	void onPagePause(Activity activity);

	/**
	 * @param goodsId  商品ID
	 * @param cost     充值金额
	 */
	void onPay(String goodsId, double cost);

	void onLogin();

	void onLogout();

}
