/*
 * Shows the id field's error state just before drawing. It sizes idErrorHint to the measured width
 * of idErrorText and hides the clear button in favour of the error icon, hint and text.
 */
package com.ck.module.menu;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class IdWidthPreDraw implements ViewTreeObserver.OnPreDrawListener {
    final IdVerifyView owner;

    IdWidthPreDraw(IdVerifyView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {
        ViewGroup.LayoutParams params = owner.idErrorHint.getLayoutParams();
        params.width = owner.idErrorText.getMeasuredWidth();
        owner.idErrorHint.setLayoutParams(params);

        owner.idClearButton.setVisibility(View.GONE);
        owner.idErrorIcon.setVisibility(View.VISIBLE);
        owner.idErrorHint.setVisibility(View.VISIBLE);
        owner.idErrorText.setVisibility(View.VISIBLE);
        // The hint width comes from the measured width, but removal waits for a laid-out width
        // above 0, so until then this runs on every pre-draw pass.
        if (owner.idErrorText.getWidth() != 0) {
            owner.idErrorText.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        return true;
    }
}
