/*
 * Swaps RegisterAccountView's name icon between its selected and plain drawables as the view this
 * listener is attached to gains or loses focus.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class PeopleIconFocusListener implements View.OnFocusChangeListener {
    final RegisterAccountView view;

    PeopleIconFocusListener(RegisterAccountView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.view.nameImage.setImageResource(hasFocus ?
                ResourceUtils.getDrawableId("cksdk_user_people_select", this.view.activity) :
                ResourceUtils.getDrawableId("cksdk_user_people", this.view.activity));
    }
}
