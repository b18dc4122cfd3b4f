/*
 * Shows the name field's error state just before drawing. It sizes nameErrorHint to the current
 * width of nameErrorText and swaps the clear button for the error icon, hint and text.
 */
package com.ck.module.menu;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class NameWidthPreDraw implements ViewTreeObserver.OnPreDrawListener {
    final IdVerifyView owner;

    NameWidthPreDraw(IdVerifyView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {
        ViewGroup.LayoutParams params = owner.nameErrorHint.getLayoutParams();
        params.width = owner.nameErrorText.getWidth();
        owner.nameErrorHint.setLayoutParams(params);

        owner.nameClearButton.setVisibility(View.GONE);
        owner.nameErrorIcon.setVisibility(View.VISIBLE);
        owner.nameErrorHint.setVisibility(View.VISIBLE);
        owner.nameErrorText.setVisibility(View.VISIBLE);
        // Before layout the text width is still 0, so the listener stays registered and repeats on
        // later passes until a real width exists.
        if (owner.nameErrorText.getWidth() != 0) {
            owner.nameErrorText.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        return true;
    }
}
