/*
 * A click clears the menu's item selection, runs the loader's load, then dispatches an "id" item
 * click with no order attached.
 */
package com.ck.module.menu;

import android.view.View;

import com.ck.module.floatball.UrlImageLoader;

/**
 * ID点击监听器：点击后跳转到ID页面
 */
class IdClickListener implements View.OnClickListener {
	final SideMenuView page;
	final UrlImageLoader sourceItem;

	IdClickListener(SideMenuView menuView, UrlImageLoader item) {
		page = menuView;
		sourceItem = item;
	}

	public void onClick(View v) {
		page.setItemsSelected(false);
		sourceItem.load();
		page.dispatchItemClick("id", null);
	}
}
