/*
 * Finishes SDK start-up after the tracking result arrives, always in the same order. It first
 * initializes the tracking manager and logs init. It then marks the config as not initialized and
 * starts the Toutiao, GDT and Turbo trackers. Last, it sends the init-config request of
 * MsdkManager's initHelper.
 * Everything reads MsdkManager's context and macConfig through TrackResultPoster.
 */
package com.ck.msdk.core;

import android.app.Activity;
import android.content.Context;

import com.ck.framework.channel.AppConfig;
import com.ck.module.gdt.GdtTrackerImpl;
import com.ck.module.toutiao.ToutiaoTrackerImpl;
import com.ck.module.track.TrackManager;
import com.ck.module.turbo.TurboReporter;

/**
 * Runnable：初始化Track相关SDK
 * 初始化顺序：
 *   1. 设置埋点SDK是否开启调试日志并初始化埋点SDK
 *   2. 初始化头条/腾讯广告/trb SDK
 *   3. 启动 initHelper
 *
 */
class InitTrackRunnable implements Runnable {

    /** 持有TrackResultPoster引用 */
    final TrackResultPoster owner;

    /**
     * 构造函数
     * @param owner TrackResultPoster实例
     */
    InitTrackRunnable(TrackResultPoster owner) {
        this.owner = owner;
    }

    /**
     * 执行后续初始化逻辑
     * 初始化埋点SDK、第三方广告SDK、启动initHelper
     */
    @Override
    public void run() {
        // Step 1: 根据动态配置或调试模式决定日志开关，并初始化埋点SDK
        Context context;
        String appId;
        String appKey;
        String channelId;
        String gameId;
        boolean debug;
        // Debug logging is on when macConfig exists and its logger switch is 1, or when AppConfig
        // reports debug mode. Either condition alone is enough.
        if ((this.owner.owner.macConfig != null && this.owner.owner.macConfig.getLoggerSwitch() == 1)
        		|| AppConfig.isDebugMode(this.owner.owner.context)) {
        	// 记录日志
            context = this.owner.owner.context;
            appId = AppConfig.getAppId(this.owner.owner.context);
            appKey = AppConfig.getAppKey(this.owner.owner.context);
            channelId = AppConfig.getChannelId(this.owner.owner.context);
            gameId = AppConfig.getGameId(this.owner.owner.context);
            // The two branches read the same four config values; only the debug flag passed to
            // initActive differs.
            debug = true;
		} else {
			// 不记录日志
			context = this.owner.owner.context;
            appId = AppConfig.getAppId(this.owner.owner.context);
            appKey = AppConfig.getAppKey(this.owner.owner.context);
            channelId = AppConfig.getChannelId(this.owner.owner.context);
            gameId = AppConfig.getGameId(this.owner.owner.context);
            debug = false;
        }
        // The tracking manager is set up before runLog is called on it.
        TrackManager.initActive(context, appId, channelId, gameId, appKey, debug);
        
        // Step 2: 上报init日志
        TrackManager.runLog(this.owner.owner.context, "init");
        // The initialized flag is stored as false here, before the third-party trackers and
        // initHelper run.
        AppConfig.setInitialized(this.owner.owner.context, false);

        // Step 3: 初始化第三方广告追踪SDK：头条、腾讯广告、trb
        ToutiaoTrackerImpl.getInstance(this.owner.owner.context).init((Activity) this.owner.owner.context);
        GdtTrackerImpl.getInstance(this.owner.owner.context).init();
        // initHelper runs only after all three trackers have been started without throwing.
        TurboReporter.getInstance(this.owner.owner.context).init();

        // Step 4: 执行初始化辅助流程
        this.owner.owner.initHelper.fetchInitConfig();
    }
}
