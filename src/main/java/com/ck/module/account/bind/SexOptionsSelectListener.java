/*
 * Records a gender choice when the options picker reports one: the chosen index picks a label from
 * the list given at construction, the label is stored on the page, and the index is saved through
 * AppConfig.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.view.pickerview.OptionsPickerView;

import java.util.ArrayList;

class SexOptionsSelectListener implements OptionsPickerView.OnOptionsSelectListener {
    final ArrayList options;
    final AccountDetailPage owner;

    SexOptionsSelectListener(AccountDetailPage accountDetailPage, ArrayList arrayList) {
        owner = accountDetailPage;
        options = arrayList;
    }

    /**
     * Only the first column index i is used; i2 and i3 are ignored, and the list's elements must
     * be Strings for the cast.
     */
    public void onOptionsSelect(int i, int i2, int i3, View view) {
        owner.reservedText = (String) options.get(i);
        AppConfig.saveSexIndex(owner.activity, i);
    }
}
