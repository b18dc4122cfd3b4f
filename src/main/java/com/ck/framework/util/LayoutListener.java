/*
 * Forwards every global layout pass of the watched view tree to its watcher, which re-checks the
 * content height.
 */
package com.ck.framework.util;

import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final KeyboardHeightWatcher owner;
	
	LayoutListener(final KeyboardHeightWatcher owner) {
		this.owner = owner;
	}

	@Override
	public void onGlobalLayout() {
		owner.adjustContentHeight();
	}

}
