/*
 * Runs on mainHandler2 with the first agreement response and decides whether the user protocol
 * dialog must be shown before initSdk.
 */
package com.ck.msdk.core;

import com.ck.framework.util.JsonUtil;
import com.ck.framework.view.dialog.ZoomExit.ZoomOutExit;
import com.ck.module.dialog.UserProtocolDialog;

import org.json.JSONException;
import org.json.JSONObject;

class ShowDialogRunnable implements Runnable {
	final ConfigHttpCallback outer;
	final String json;

	ShowDialogRunnable(ConfigHttpCallback outer, String json) {
		this.outer = outer;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			JSONObject root = new JSONObject(json);
			// state is read from the nested data object, not from the root.
			JSONObject data = JsonUtil.getJsonObjectOrNull(root, "data");
			int state = JsonUtil.getIntOrZero(data, "state");
			// Only state 1 shows the dialog and waits for confirmation; any other value calls
			// initSdk at once.
			if (1 == state) {
				new UserProtocolDialog(outer.core.context, json)
						.setListener(new DialogConfirmListener(this))
						.dismissAnim(new ZoomOutExit())
						.dimEnabled(true)
						.show();
			} else {
				outer.core.initSdk();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			outer.onFail(-1, e.getMessage());
		}
	}
}
