/*
 * Resets the ID field when its error icon is tapped. It clears the text, focuses the field, shows
 * the clear button, and hides the error icon, hint and text together.
 */
package com.ck.module.menu;

class IdClearListener implements android.view.View.OnClickListener {
    final IdVerifyView page;

    IdClearListener(IdVerifyView page) {
        super();
        this.page = page;
    }

    public void onClick(android.view.View view) {
        page.idInput.getText().clear();
        page.idInput.requestFocus();
        page.idClearButton.setVisibility(android.view.View.VISIBLE);
        page.idErrorIcon.setVisibility(android.view.View.GONE);
        page.idErrorHint.setVisibility(android.view.View.GONE);
        page.idErrorText.setVisibility(android.view.View.GONE);
    }
}
