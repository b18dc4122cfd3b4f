package com.ck.framework.util;

import android.view.View;

/**
 * View回调监听器。
 */
public interface ViewCallback {

    /**
     * 回调方法。
     * @param view View对象。
     */
    void onView(View view);

}
