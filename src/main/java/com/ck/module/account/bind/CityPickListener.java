/*
 * Stores a delivered province and city choice on page and saves both indexes so the next picker
 * opens on them.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.view.pickerview.OptionsPickerView;

class CityPickListener implements OptionsPickerView.OnOptionsSelectListener {
    final AccountDetailPage page;

    CityPickListener(AccountDetailPage accountDetailPage) {
        this.page = accountDetailPage;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3, View v) {
        // option1 indexes provinceNames and cityNames, and option2 indexes that province's city
        // list; for example, 2 and 0 give the first city of the third province. option3 is
        // ignored.
        this.page.province = this.page.provinceNames.get(option1);
        AppConfig.saveProvinceIndex(this.page.activity, option1);
        this.page.city = this.page.cityNames.get(option1).get(option2);
        AppConfig.saveCityIndex(this.page.activity, option2);
    }
}
