/*
 * Wraps the game's result callback so that platform-side work runs before each event reaches the
 * game. Login success, switch success, logout success and exit success each dispose the online
 * manager for the manager's context. Logout and exit also disconnect the VIP socket when the
 * channel check passes. Login and switch success may shrink the bundle to token and uid. Every
 * other event goes straight to the delegate. In every case the side effects run first, and the
 * delegate is called last.
 */
package com.ck.msdk.core;

import android.os.Bundle;

import com.ck.module.online.OnLineManager;
import com.ck.module.vip.VipSocketManager;
import com.ck.msdk.CkResultCallback;
import com.ck.msdk.util.ChannelIdChecker;

/**
 * 包装CkResultCallback，在事件转发给下游之前做平台侧处理：
 *  - 登录成功：设置resumed标志，通知在线管理器，按需只传递token/uid
 *  - 切号成功：通知在线管理器，按需只传递token/uid
 *  - 登出成功/退出成功：通知在线管理器，符合渠道条件时断开VIP连接
 *  - 其余事件直接转发
 */
class ResultCallbackForwarder implements CkResultCallback {

	/** 持有平台管理器引用 */
	final PlatformAdapter manager;
	/** 下游真实回调 */
	final CkResultCallback delegate;

	/**
	 * 构造函数
	 * @param manager 平台管理器实例
	 * @param callback 下游真实回调
	 */
	ResultCallbackForwarder(PlatformAdapter manager, CkResultCallback callback) {
		this.manager = manager;
		// The delegate receives every event exactly once. Nothing here checks it for null.
		this.delegate = callback;
	}

	/**
	 * 退出游戏失败回调
	 * 直接转发给下游
	 */
	@Override
	public void onExitGameFail() {
		this.delegate.onExitGameFail();
	}

	/**
	 * 退出游戏成功回调
	 * 清理在线状态管理器，符合渠道条件时还需断开VIP连接
	 */
	@Override
	public void onExitGameSuccess() {
		// 清理在线状态管理器
		OnLineManager.getInstance().dispose(this.manager.context);
		// 符合渠道条件时退出断开VIP连接
		if (ChannelIdChecker.isChannelInRange(this.manager.context)) {
			// This disconnect only happens for channels that ChannelIdChecker accepts. Other
			// channels keep the VIP connection after exit.
			VipSocketManager.getInstance().disconnect(this.manager.context);
		}
		this.delegate.onExitGameSuccess();
	}

	/**
	 * SDK初始化失败回调
	 * 直接转发给下游
	 * @param msg 错误信息
	 */
	@Override
	public void onInitFail(String msg) {
		this.delegate.onInitFail(msg);
	}

	/**
	 * SDK初始化成功回调
	 * 直接转发给下游
	 */
	@Override
	public void onInitSuccess() {
		this.delegate.onInitSuccess();
	}

	/**
	 * 登录失败回调
	 * 直接转发给下游
	 * @param msg 错误信息
	 */
	@Override
	public void onLoginFail(String msg) {
		this.delegate.onLoginFail(msg);
	}

	/**
	 * 登录成功回调
	 * 设置resumed标志，通知在线管理器，按需只传递token/uid后转发给下游
	 * @param params 登录参数
	 */
	@Override
	public void onLoginSuccess(Bundle params) {
		// The static resumed flag is set before anything else, so it is already true when the
		// game's login handler runs.
		PlatformAdapter.resumed = true;
		// Any online session left from a previous login is disposed before the new login is
		// delivered.
		OnLineManager.getInstance().dispose(this.manager.context);
		// 需要时只传递token和uid
		if (this.manager.initDone) {
			// When the manager asks for the reduced form, a new bundle holding only token and uid
			// is built. For example, {token:"t",uid:"7",nick:"n"} becomes {token:"t",uid:"7"}. A
			// key that is missing is copied as null.
			Bundle uidBundle = new Bundle();
			uidBundle.putString("token", params.getString("token"));
			uidBundle.putString("uid", params.getString("uid"));
			this.delegate.onLoginSuccess(uidBundle);
			// The return stops the full params from also being delivered, so the game gets exactly
			// one login success.
			return;
		}
		// 否则原样传递登录结果
		this.delegate.onLoginSuccess(params);
	}

	/**
	 * 登出失败回调
	 * 直接转发给下游
	 * @param msg 错误信息
	 */
	@Override
	public void onLogoutFail(String msg) {
		this.delegate.onLogoutFail(msg);
	}

	/**
	 * 登出成功回调
	 * 符合渠道条件时断开VIP连接，转发给下游
	 */
	@Override
	public void onLogoutSuccess() {
		// Logout disposes the online manager and, for channels in range, also drops the VIP
		// socket, which matches what exit does.
		OnLineManager.getInstance().dispose(this.manager.context);
		// 符合渠道条件时登出断开VIP连接
		if (ChannelIdChecker.isChannelInRange(this.manager.context)) {
			VipSocketManager.getInstance().disconnect(this.manager.context);
		}
		this.delegate.onLogoutSuccess();
	}

	/**
	 * 支付失败回调
	 * 直接转发给下游
	 * @param msg 错误信息
	 */
	@Override
	public void onPayFail(String msg) {
		this.delegate.onPayFail(msg);
	}

	/**
	 * 支付成功回调
	 * 直接转发给下游
	 * @param params 支付结果数据
	 */
	@Override
	public void onPaySuccess(Bundle params) {
		this.delegate.onPaySuccess(params);
	}

	/**
	 * 切换账号失败回调
	 * 直接转发给下游
	 * @param msg 错误信息
	 */
	@Override
	public void onUserSwitchFail(String msg) {
		this.delegate.onUserSwitchFail(msg);
	}

	/**
	 * 切换账号成功回调
	 * 通知在线管理器，按需只传递token/uid后转发给下游
	 * @param params 账号信息
	 */
	@Override
	public void onUserSwitchSuccess(Bundle params) {
		// Switch success goes through the same dispose-then-maybe-reduce sequence as login
		// success, but it leaves the resumed flag alone.
		OnLineManager.getInstance().dispose(this.manager.context);
		// 需要时只传递token和uid
		if (this.manager.initDone) {
			Bundle uidBundle = new Bundle();
			uidBundle.putString("token", params.getString("token"));
			uidBundle.putString("uid", params.getString("uid"));
			this.delegate.onUserSwitchSuccess(uidBundle);
			return;
		}
		// Reached only when no reduced bundle is needed, so the original params are forwarded
		// unchanged.
		this.delegate.onUserSwitchSuccess(params);
	}
}
