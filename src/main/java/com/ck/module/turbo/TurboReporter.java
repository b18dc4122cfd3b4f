/*
 * Forwards a subset of analytics events to TurboAgent, and only when the app config holds both an
 * app id and an app name. One process-wide instance comes from getInstance, and init must run once
 * to configure the agent. After that, each forwarding method checks isEnabled, calls the matching
 * TurboAgent method and logs the event. Level, tutorial, game, coin and login events are accepted
 * and ignored.
 */
package com.ck.module.turbo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.log.LogUtils;
import com.ck.framework.util.JsonUtils;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;

/**
 * turbo 数据上报平台
 * 
 */
public class TurboReporter implements StatsReporter {
	static final String TAG = "TurboImp";
	private Context context;
	private static volatile TurboReporter instance;
	private WeakReference<Activity> activityRef;
	/**
	 * Only initTurbo sets this flag. Page resume and pause are skipped until it is true, so those
	 * calls do nothing before init even when reporting is enabled.
	 */
	private boolean initialized = false;
	private final static String APP_NAME_KEY = "CK_KS_APPNAME";
	private final static String APP_ID_KEY = "CK_KS_APPID";
	/**
	 * Decided once in the constructor and never changed afterwards. Every forwarding method
	 * returns early while it is false.
	 */
	private boolean reportEnabled = false;
	private TurboReporter(Context app) {
		this.context = app.getApplicationContext();
		if (app instanceof Activity) {
			activityRef = new WeakReference<Activity>((Activity) app);
		}
		// A missing or empty app id or app name turns off every event for the life of the
		// instance.
		if (TextUtils.isEmpty(JsonUtils.getConfigValue(context,
				APP_ID_KEY))
				|| TextUtils.isEmpty(JsonUtils.getConfigValue(context,
						APP_NAME_KEY))) {
			reportEnabled = false;
		}else {
			reportEnabled = true;
		}
		
	}
	
	/**
	 * The context passed on later calls is ignored. The first caller's application context is kept
	 * for config lookups, and its Activity, if any, is held weakly for the page resume in init.
	 */
	public static TurboReporter getInstance(Context app) {
		if (instance == null) {
			synchronized (TurboReporter.class) {
				if (instance == null) {
					instance = new TurboReporter(app);
				}
			}
		}
		return instance;
	}
	
	private void initTurbo(){
		TurboAgent.init(TurboConfig.TurboConfigBuilder.create(context)
				.setAppId(JsonUtils.getConfigValue(context,
						APP_ID_KEY))
				.setAppName(JsonUtils.getConfigValue(context,
						APP_NAME_KEY))
				.setEnableDebug(false)
				.setAppChannel(AppConfig.getChannel(context)).build());
		initialized = true;
	}

	@Override
	public void init() {
		boolean isReportData = reportEnabled;
		System.out.println("--->turbo init isReportData "+isReportData);
		if(!isReportData){
			return;
		}
		try {
			initTurbo();
			LogUtils.logInfoTagged(TAG, "isSdkInit = true;"+"-->init turbo:"+"appName-->"
					+ JsonUtils.getConfigValue(context,
							APP_NAME_KEY)
					+ "  " + "appid-->"
					+ JsonUtils.getConfigValue(context,
							APP_ID_KEY));
			// Activation and the first page resume are sent right after setup, the page resume
			// with the first caller's Activity. If that Activity is not held, only the page resume
			// is skipped; the agent has already been initialized and activation already sent.
			this.onAppActive();
			Activity activity = activityRef != null ? activityRef.get() : null;
			if (activity != null) {
				this.onPageResume(activity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRegister() {
		if(!isEnabled()){
			return;
		}
		TurboAgent.onRegister();
		LogUtils.logInfoTagged(TAG, "Turbo-->onRegister");

	}

	@Override
	public void onCreateRole(String role) {
		if(!isEnabled()){
			return;
		}
		TurboAgent.onGameCreateRole(role);
		LogUtils.logInfoTagged(TAG, "Turbo-->onGameCreateRole:roleName=" + role);
	}

	@Override
	public void onLevelUp(int level) {
		if(!isEnabled()){
			return;
		}
		TurboAgent.onGameUpgradeRole(level);
		LogUtils.logInfoTagged(TAG, "Turbo-->onGameUpgradeRole:Level=" + level);
	}

	@Override
	public void onLevelStart() {

	}

	@Override
	public void onLevelEnd() {

	}

	@Override
	public void onTutorialStart() {

	}

	@Override
	public void onTutorialEnd() {
	}

	@Override
	public void onGameStart() {

	}

	@Override
	public void onGameEnd() {

	}

	@Override
	public void onCoinsChanged(double num) {
	}

	@Override
	public void onCoinsSpent(double num) {

	}

	@Override
	public void onBalance(double coins) {

	}

	@Override
	public void onOrderSubmit(double money) {
		if(!isEnabled()){
			return;
		}
		TurboAgent.onOrderSubmit(money);
		LogUtils.logInfoTagged(TAG, "Turbo-->onOrderSubmit,money:" + money);
	}

	@Override
	public void onOrderPayed(double money) {
		if(!isEnabled()){
			return;
		}
		TurboAgent.onOrderPayed(money);
		LogUtils.logInfoTagged(TAG, "Turbo-->onOrderPayed,money:" + money);
	}

	@Override
	public void onAppActive() {
		if(!isEnabled()){
			return;
		}
		TurboAgent.onAppActive();
		LogUtils.logInfoTagged(TAG, "Turbo-->onAppActive");
	}

	@Override
	public void onPageResume(Activity activity) {
		if(!isEnabled()){
			return;
		}
		if (initialized) {
			TurboAgent.onPageResume(activity);
			LogUtils.logInfoTagged(TAG, "Turbo-->onPageResume");
		}
	}

	@Override
	public void onPagePause(Activity activity) {
		if(!isEnabled()){
			return;
		}

		if (initialized) {
			TurboAgent.onPagePause(activity);
			LogUtils.logInfoTagged(TAG, "Turbo-->onPagePause");
		}
	}

	@Override
	public void onPay(String goodsId, double cost) {
		if(!isEnabled()){
			return;
		}
		// One call produces two agent events: the pay amount, then the same amount as a paid
		// order. goodsId is not sent.
		TurboAgent.onPay(cost);
		LogUtils.logInfoTagged(TAG, "Turbo-->onPay,money:" + cost);
		onOrderPayed(cost);
	}

	@Override
	public void onLogin() {

	}

	@Override
	public void onLogout() {

	}

	public boolean isEnabled() {
		return this.reportEnabled;
	}
}
