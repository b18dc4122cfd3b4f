/*
 * Pre-draw listener that shows the ID error row, hides the clear button, and sizes idErrorWyeText
 * to idErrorText's width.
 */
package com.ck.module.account.bind;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class IdPanelPreDraw implements ViewTreeObserver.OnPreDrawListener {

    final IdVerifyPage page;

    IdPanelPreDraw(IdVerifyPage page) {
        this.page = page;
    }

    @Override
    public boolean onPreDraw() {
        ViewGroup.LayoutParams layoutParams = page.idErrorWyeText.getLayoutParams();
        // Uses the measured width, while the removal test below uses the laid-out width.
        layoutParams.width = page.idErrorText.getMeasuredWidth();
        page.idErrorWyeText.setLayoutParams(layoutParams);
        page.idClearButton.setVisibility(View.GONE);
        page.idErrorImage.setVisibility(View.VISIBLE);
        page.idErrorWyeText.setVisibility(View.VISIBLE);
        page.idErrorText.setVisibility(View.VISIBLE);
        // Removed only once idErrorText has a laid-out width; until then it repeats on every
        // pre-draw pass.
        if (page.idErrorText.getWidth() != 0) {
            page.idErrorText.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        return true;
    }
}
