package com.ck.module.exit;

/**
 * 接口回调（点击对话中的不同按钮，执行回调）
 */
public interface ExitListener {
    /**
     * 点击退出
     */
    void onConfirm();

    /**
     * 继续游戏
     */
    void onCancelExit();
}
