/*
 * Pre-draw listener that shows the name error row, hides the clear button, and sizes
 * nameErrorWyeText to nameErrorText's laid-out width.
 */
package com.ck.module.account.bind;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class PanelWidthPreDraw implements ViewTreeObserver.OnPreDrawListener{

    final IdVerifyPage page;

    PanelWidthPreDraw(IdVerifyPage page) {
        this.page = page;
    }

    @Override
    public boolean onPreDraw() {
        ViewGroup.LayoutParams layoutParams = page.nameErrorWyeText.getLayoutParams();
        // Before nameErrorText is laid out this width is 0, so the row is first sized at 0 and
        // corrected on a later pass.
        layoutParams.width = page.nameErrorText.getWidth();
        page.nameErrorWyeText.setLayoutParams(layoutParams);
        page.nameClearButton.setVisibility(View.GONE);
        page.nameErrorImage.setVisibility(View.VISIBLE);
        page.nameErrorWyeText.setVisibility(View.VISIBLE);
        page.nameErrorText.setVisibility(View.VISIBLE);

        // Stays registered until nameErrorText has a real width; removing it earlier would leave
        // the copied width at 0.
        if (page.nameErrorText.getWidth() != 0) {
            page.nameErrorText.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        return true;
    }
}
