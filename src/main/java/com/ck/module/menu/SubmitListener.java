/*
 * Checks the form when clicked and, if the name, ID and phone are all present, hands them to
 * submitVerify.
 */
package com.ck.module.menu;

class SubmitListener implements android.view.View.OnClickListener {
    final IdVerifyView page;

    SubmitListener(IdVerifyView page) {
        super();
        this.page = page;
    }

    public void onClick(android.view.View view) {
        // Each value is trimmed first, so input made only of spaces counts as empty. Checking
        // stops at the first empty field, after its message is shown through showError2.
        java.lang.String NAME = page.nameInput.getText().toString().trim();
        if(android.text.TextUtils.isEmpty(NAME)) {
            page.showError2("\u8BF7\u8F93\u5165\u60A8\u7684\u59D3\u540D\uFF01");
            return;
        }

        java.lang.String CODE = page.idInput.getText().toString().trim();
        if(android.text.TextUtils.isEmpty(CODE)) {
            page.showError2("\u8BF7\u8F93\u5165\u60A8\u7684\u8EAB\u4EFD\u8BC1\u53F7\uFF01");
            return;
        }

        java.lang.String telephonePhone = page.phoneInput.getText().toString().trim();
        if(android.text.TextUtils.isEmpty(telephonePhone)) {
            page.showError2("\u8BF7\u8F93\u5165\u60A8\u7684\u624B\u673A\u53F7\uFF01");
            return;
        }

        page.submitVerify(NAME, CODE, telephonePhone);
    }
}
