/*
 * Handles province loading results on the looper it is given. Code 2 opens the province picker of
 * page, code 3 shows a parse error toast, and any other code is ignored.
 */
package com.ck.module.account.bind;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ProvinceLoadHandler extends Handler {
    final AccountDetailPage page;

    ProvinceLoadHandler(AccountDetailPage accountDetailPage, Looper looper) {
        super(looper);
        this.page = accountDetailPage;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                this.page.showProvincePicker();
                return;
            case 3:
                this.page.showError2("地区数据解析异常！");
                return;
            default:
                return;
        }
    }
}
