/*
 * On a click, clears the IdVerifyView name input and returns focus to it. It also hides the name
 * error icon, hint and text, and leaves the name clear button visible.
 */
package com.ck.module.menu;

import android.view.View;

/**
 * 清除姓名点击事件
 */
class ClearInputListener implements View.OnClickListener {
    final IdVerifyView page;

    ClearInputListener(IdVerifyView page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.nameInput.getText().clear();
        page.nameInput.requestFocus();
        page.nameClearButton.setVisibility(View.VISIBLE);
        page.nameErrorIcon.setVisibility(View.GONE);
        page.nameErrorHint.setVisibility(View.GONE);
        page.nameErrorText.setVisibility(View.GONE);
    }
}
