/*
 * Formats a picked date as yyyy-MM-dd into page.birthday, then saves its year, month and day in
 * AppConfig so the birthday picker can preselect them.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.view.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;

class BirthdayTimeListener implements TimePickerView.OnTimeSelectListener {
    final AccountDetailPage page;

    BirthdayTimeListener(AccountDetailPage accountDetailPage) {
        this.page = accountDetailPage;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        this.page.birthday = format.format(date);
        try {
            String[] split = this.page.birthday.split("-");
            AppConfig.saveBirthYear(this.page.activity, Integer.parseInt(split[0]));
            // The month is stored zero-based to match Calendar.set in showBirthdayPicker, so
            // 1990-07-15 saves year 1990, month 6 and day 15.
            AppConfig.saveBirthMonth(this.page.activity, Integer.parseInt(split[1]) - 1);
            AppConfig.saveBirthDay(this.page.activity, Integer.parseInt(split[2]));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
