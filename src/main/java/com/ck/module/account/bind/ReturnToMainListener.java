/*
 * Click handler for the success button: pops every page off the navigator's page stack, when one
 * exists, then opens "user_main". The cast means the page's host must be a UserCenterNavigator.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.module.floatball.UserCenterNavigator;

class ReturnToMainListener implements View.OnClickListener
{
    final PasswordChangePage page;

    ReturnToMainListener(PasswordChangePage passwordChangePage)
    {
        page = passwordChangePage;
    }

    @Override
    public void onClick(View view)
    {
        if (((UserCenterNavigator) page.host).pageStack != null) {
            while (!((UserCenterNavigator) page.host).pageStack.empty())
                ((UserCenterNavigator) page.host).pageStack.pop();
        }
        ((UserCenterNavigator) page.host).navigateTo("user_main");
    }
}
