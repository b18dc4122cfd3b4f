/*
 * Holds the integer status codes carried in result objects. Codes 2000x cover loading and the
 * first reward video, and 3000x cover play-again rounds. For 20003 to 20010, each play-again code
 * equals its first-video code plus 10000.
 */
package com.ck.module.csjad.api;

/**
 * A lifecycle code can be mapped to its play-again twin by adding 10000; for example, close 20004
 * becomes 30004. The load codes 20001 and 20002 have no twin.
 */
public class CkRewardVideoStatusCode {
    //激励视频广告加载错误
    public static final int REWARD_LOAD_AD_ERROR =  20001;
    //激励视频广告加载完成
    public static final int REWARD_LOAD_AD_FINISH =  20002;
    //激励视频广告移动端条（含关闭按钮）点击
    public static final int REWARD_AD_LIFE_BARCLICK =  20003;
    //激励视频广告关闭
    public static final int REWARD_AD_LIFE_CLOSE =  20004;
    //激励视频广告播放完毕
    public static final int REWARD_AD_LIFE_COMPLETE =  20005;
    //激励视频广告播放出错
    public static final int REWARD_AD_LIFE_ERROR =  20006;
    //激励视频广告普通奖励发放
    public static final int REWARD_AD_LIFE_TYPE_DEFAULT_SUCCESS =  20007;
    //激励视频广告跳过播放
    public static final int REWARD_AD_LIFE_SKIPPED =  20008;
    //激励视频广告奖励发放失败
    public static final int REWARD_AD_LIFE_REWARD_NOT_VALID =  20009;
    //激励视频广告升级奖励发放
    public static final int REWARD_AD_LIFE_TYPE_ADVANCED_SUCCESS =  20010;


    //激励视频广告嘉年华移动端条（含关闭按钮）点击
    public static final int REWARD_AD_LIFE_PLAY_AGAIN_BARCLICK = 30003;
    //激励视频广告嘉年华广告关闭
    public static final int REWARD_AD_LIFE_PLAY_AGAIN_CLOSE = 30004;
    //激励视频广告嘉年华播放完毕
    public static final int REWARD_AD_LIFE_PLAY_AGAIN_COMPLETE = 30005;
    //激励视频广告嘉年华播放出错
    public static final int REWARD_AD_LIFE_PLAY_AGAIN_ERROR = 30006;
    //激励视频广告嘉年华普通奖励发放
    public static final int REWARD_AD_LIFE_PLAY_AGAIN_TYPE_DEFAULT_SUCCESS = 30007;
    //激励视频广告嘉年华跳过播放
    public static final int REWARD_AD_LIFE_PLAY_AGAIN_SKIPPED = 30008;
    //激励视频广告嘉年华奖励发放失败
    public static final int REWARD_AD_LIFE_PLAY_AGAIN_REWARD_NOT_VALID = 30009;
    //激励视频广告嘉年华升级奖励发放
    public static final int REWARD_AD_LIFE_PLAY_AGAIN_TYPE_ADVANCED_SUCCESS = 30010;

}
