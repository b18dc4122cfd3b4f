/*
 * Records share-flow progress. Each static method forwards one fixed SHARE_ event name from
 * TrackEvents to TrackManager.nodeLog, which logs it under the RSTracker tag and passes it to
 * ChuKaiTrackHelper.onEventNode. The methods keep no state and may be called in any order, and the
 * context is handed through unchanged.
 */
package com.ck.module.share;

import android.content.Context;

import com.ck.module.track.TrackEvents;
import com.ck.module.track.TrackManager;

/***

 * RS分享相关的节点日志

 */
public class RSShareTracker {
    /***
     *  1进入分享主界面(分享点击)  节点跟踪
     * @param context
     */
    public static void trackShareNodeLog(Context context){

        // Entering the share screen sends SHARE_INDEX, while every method below sends its own
        // _DONE name, so the entry and each completion arrive as separate node names.
        TrackManager.nodeLog(context, TrackEvents.SHARE_INDEX);
    }
    /***
     *  2分享成功 微信分享到朋友圈(微信朋友圈完成) 节点跟踪
     * @param context
     */
    public static void trackShareWeiXinPYQNodeLog(Context context){

        TrackManager.nodeLog(context, TrackEvents.SHARE_WEIXINPYQ_DONE);
    }
    /***
     *   3分享成功 微信分享(微信分享完成)  节点跟踪
     * @param context
     */
    public static void trackShareWeiXinNodeLog(Context context){

        TrackManager.nodeLog(context, TrackEvents.SHARE_WEIXIN_DONE);
    }
    /***
     * 4分享成功 微博分享(微博成功) 节点跟踪
     * @param context
     */
    public static void trackShareWeiBoNodeLog(Context context){

        TrackManager.nodeLog(context, TrackEvents.SHARE_WEIBO_DONE);
    }
    /***
     * 5分享成功 QQ分享(QQ空间)  节点跟踪
     * @param context
     */
    public static void trackShareQZoneNodeLog(Context context){

        TrackManager.nodeLog(context, TrackEvents.SHARE_QZONE_DONE);
    }
    /***
     * 6分享成功 QQ分享(QQ好友) 节点跟踪
     * @param context
     */
    public static void trackShareQQNodeLog(Context context){

        TrackManager.nodeLog(context, TrackEvents.SHARE_QQ_DONE);
    }
    /***
     * 7分享成功 链接分享(复制粘贴) 节点跟踪
     * @param context
     */
    public static void trackShareURLNodeLog(Context context){

        TrackManager.nodeLog(context, TrackEvents.SHARE_URL_DONE);
    }
}
