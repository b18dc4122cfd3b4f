/*
 * Shrinks an activity's main content view to the area left above the soft keyboard. create builds
 * the watcher and ties a static instance to the activity's lifetime. start finds the first child
 * of android.R.id.content and registers a LayoutListener. On each layout pass the listener calls
 * adjustContentHeight, which compares the visible window height with the root height.
 */
package com.ck.framework.util;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

public class KeyboardHeightWatcher {
	
	private Activity activity;
	
	/**
	 * Because it is static, this reference keeps the activity reachable until that activity's
	 * destroy callback clears it.
	 */
	private static KeyboardHeightWatcher sInstance;
	
	public static KeyboardHeightWatcher create(final Activity activity) {
		sInstance = new KeyboardHeightWatcher(activity);
		final Application app = activity.getApplication();
		app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity a, Bundle savedInstanceState) {}
			@Override
			public void onActivityStarted(Activity a) {}
			@Override
			public void onActivityResumed(Activity a) {}
			@Override
			public void onActivityPaused(Activity a) {}
			@Override
			public void onActivityStopped(Activity a) {}
			@Override
			public void onActivitySaveInstanceState(Activity a, Bundle outState) {}
			@Override
			public void onActivityDestroyed(Activity a) {
				if (a == activity) {
					// A later create may have replaced sInstance with another activity's watcher,
					// so it is cleared only while it still belongs to this activity.
					if (sInstance != null && sInstance.activity == activity) {
						sInstance = null;
					}
					// Removes this callback once its own activity is destroyed; callbacks
					// registered for other activities stay in place.
					app.unregisterActivityLifecycleCallbacks(this);
				}
			}
		});
		return sInstance;
	}
	
	private View contentView;//拿到activity的主界面
	private int lastVisibleHeight;//记录上一次的View可见高度
	private FrameLayout.LayoutParams contentLayoutParams;
	
	public KeyboardHeightWatcher(final Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * Requires start to have run, because start sets contentView and contentLayoutParams. It acts
	 * only when the visible height changed, and lastVisibleHeight starts at 0, so the first pass
	 * always sets a height. With a root of 2000, a visible height of 1200 gives an offset of 800,
	 * which is above 500, so the height becomes 1200; a visible height of 1900 gives an offset of
	 * 100, so the height becomes 2000.
	 */
	final void adjustContentHeight() {
		int visibleHeight = getVisibleHeight();
		if(visibleHeight != lastVisibleHeight) {
			int rootHeight = contentView.getRootView().getHeight();
			int offset = rootHeight - visibleHeight;
			
			// 留了四分之一的空间,可以根据自己的需求进行更改
			if (offset > rootHeight / 4) {
				//软件盘显示时高度为当前高度减去软件盘高度
	            contentLayoutParams.height = rootHeight - offset;
	        } else {
	        	contentLayoutParams.height = rootHeight;
	        }
			
			// The layout this requests triggers another callback, which returns early as long as
			// the visible height is unchanged.
			contentView.requestLayout();
			lastVisibleHeight = visibleHeight;
		}
	}
	
	private int getVisibleHeight() {
		Rect r = new Rect();
		contentView.getWindowVisibleDisplayFrame(r);
		// Height, in pixels, of the window area not covered by system decorations or the keyboard.
		return r.bottom - r.top;
	}
	
	/**
	 * Must run after the activity's content view is set; otherwise getChildAt(0) returns null and
	 * the listener registration throws.
	 */
	public void start() {
		FrameLayout content = (FrameLayout)activity.findViewById(android.R.id.content);		
		contentView = content.getChildAt(0);//拿到activity中主界面的view
		
		//给Content注册一个监听View树的变化监听器
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
		contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
	}

}
