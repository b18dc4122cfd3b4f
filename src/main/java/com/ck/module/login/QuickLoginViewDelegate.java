/*
 * Supplies the view hook for the XML layout registered by QuickLoginUiConfigurator: once the
 * layout's view exists, the back button is hidden and the close button gets a CloseClickListener.
 */
package com.ck.module.login;

import android.view.View;
import android.widget.ImageButton;

import com.ck.framework.util.ResourceUtils;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

class QuickLoginViewDelegate extends AbstractPnsViewDelegate {
    final QuickLoginUiConfigurator owner;

    QuickLoginViewDelegate(QuickLoginUiConfigurator owner) {
        this.owner = owner;
    }

    @Override
    public void onViewCreated(View view) {
        // Both buttons must exist in that layout; otherwise findViewById returns null and the next
        // line throws.
        ImageButton back = (ImageButton) view.findViewById(ResourceUtils.getIdId("rsdk_user_fpm_back_ibtn", this.owner.activity));
        back.setVisibility(View.GONE);

        ImageButton close = (ImageButton)view.findViewById(ResourceUtils.getIdId("rsdk_user_fpm_close_ibtn", this.owner.activity));
        close.setOnClickListener(new CloseClickListener(this));
    }
}
