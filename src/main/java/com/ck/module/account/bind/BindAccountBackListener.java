/*
 * Back button of BindAccountPage2; calls the host's goBack with false.
 */
package com.ck.module.account.bind;

import android.view.View;

class BindAccountBackListener implements View.OnClickListener {

  private final BindAccountPage2 page;

  BindAccountBackListener(BindAccountPage2 page) {
    this.page = page;
  }

  @Override
public void onClick(View v) {
        page.host.goBack(false);
  }
}
