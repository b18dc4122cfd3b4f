/*
 * Closes the birthday picker of page without saving or sending anything.
 */
package com.ck.module.account.bind;

import android.view.View;

class BirthdayCancelClick implements View.OnClickListener {
    final BirthdayPickerLayoutListener owner;

    BirthdayCancelClick(BirthdayPickerLayoutListener birthdayPickerLayoutListener) {
        this.owner = birthdayPickerLayoutListener;
    }

    @Override
    public void onClick(View v) {
        this.owner.page.birthdayPicker.dismiss();
    }
}
