/*
 * Re-checks the submit button each time the phone number changes.
 */
package com.ck.module.menu;

class PhoneInputWatcher implements android.text.TextWatcher {
    final IdVerifyView page;

    PhoneInputWatcher(IdVerifyView page) {
        super();
        this.page = page;
    }

    public void afterTextChanged(android.text.Editable editable) {
    }

    public void beforeTextChanged(java.lang.CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(java.lang.CharSequence charSequence, int start, int before, int count) {
        // Submit is enabled only when name, ID, phone and code are all non-empty. With phone ""
        // and the others filled, it stays disabled.
        if(page.nameInput.getText().length() == 0 || page.idInput.getText().length() == 0 || page.phoneInput.getText().length() == 0 || page.authCodeInput.getText().length() == 0) {
            page.submitButton.setEnabled(false);
        } else {
            page.submitButton.setEnabled(true);
        }
        // The clear button is shown on every change, even when the text has just become empty.
        page.phoneClearButton.setVisibility(android.view.View.VISIBLE);
    }
}
