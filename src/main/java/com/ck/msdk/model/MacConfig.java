/*
 * Loads sjoys_com.ini from assets into a MacBean. When initBean returns null, it falls back to a
 * default bean with splash and exit set to 1 and the logger set to 0, so callers never get null.
 */
package com.ck.msdk.model;

import android.content.Context;

import com.ck.framework.util.JsonUtils;

import java.util.Properties;

public class MacConfig {
	private static String CONFIG_FILE_NAME = "sjoys_com.ini";

	/** 从 assets 下游戏配置文件构建 {@link MacBean}，失败时返回默认值。 */
	public static MacBean initConfig(Context context) {
		Properties prope = JsonUtils.readProperties(context, CONFIG_FILE_NAME);
		MacBean macBean = MacBean.initBean(context, prope);
		if (null == macBean) {
			macBean = new MacBean();
			macBean.setShowSplash(1);
			macBean.setShowExit(1);
			macBean.setLoggerSwitch(0);
		}
		return macBean;
	}
}
