package com.ck.framework.util;

/**
 * Text回调监听器。
 */
public interface TextCallback {

    /**
     * 回调方法。
     * @param text 要显示的文本。
     */
    void onText(String text);

}
