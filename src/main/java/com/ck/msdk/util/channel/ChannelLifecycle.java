package com.ck.msdk.util.channel;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * ChannelLifecycle - 渠道生命周期回调基类，默认均为空实现。
 */
public class ChannelLifecycle {

    /** 初始化回调。 */
    public void onInit(Context context) {
    }

    /** 处理 Activity 返回结果。 */
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
    }

    /** 处理 onNewIntent。 */
    public void onNewIntent(Context context, Intent intent) {
    }

    /** 配置变更回调。 */
    public void onConfigChanged(Context context, Configuration newConfig) {
    }

    /** onResume 回调。 */
    public void onResume(Context context) {
    }

    /** onPause 回调。 */
    public void onPause(Context context) {
    }

    /** onStart 回调。 */
    public void onStart(Context context) {
    }

    /** onStop 回调。 */
    public void onStop(Context context) {
    }

    /** onDestroy 回调。 */
    public void onDestroy(Context context) {
    }

    /** onRestart 回调。 */
    public void onRestart(Context context) {
    }

    /** 处理运行时权限授权结果。 */
    public void onRequestPermissions(int requestCode, String[] permissions, int[] grantResults) {
    }
}
