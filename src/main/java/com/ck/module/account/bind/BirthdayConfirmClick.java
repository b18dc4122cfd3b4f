package com.ck.module.account.bind;

import android.view.View;

import com.ck.module.track.TrackManager;

/**
 * Confirms a birthday choice: it records the tracking node, closes the picker, submits
 * page.birthday and shows the loading view.
 */
class BirthdayConfirmClick implements View.OnClickListener {
    final BirthdayPickerLayoutListener owner;

    BirthdayConfirmClick(BirthdayPickerLayoutListener birthdayPickerLayoutListener) {
        this.owner = birthdayPickerLayoutListener;
    }

    @Override
    public void onClick(View v) {
        TrackManager.nodeLog(this.owner.page.activity, "account_birthday_done");
        // Called before the picker is dismissed and before page.birthday, the field
        // BirthdayTimeListener writes, is read below.
        this.owner.page.birthdayPicker.returnData();
        this.owner.page.birthdayPicker.dismiss();
        this.owner.page.presenter.showAccountError(this.owner.page.birthday);
        this.owner.page.showLoadingView();
    }
}
