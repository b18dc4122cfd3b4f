/*
 * A game configuration bean filled from the sjoys_com.ini Properties that MacConfig reads.
 * initBean maps each property key to the field of the same name, and uses the field's default when
 * a value is empty or absent. It parses the numeric fields with Integer.parseInt and passes the
 * five m-prefixed string values through unzip before storing them. The remaining strings are
 * copied as read. All fields are public and also have getters and setters; toString lists every
 * field.
 */
package com.ck.msdk.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ck.framework.util.SecureStringUtils;

import java.util.Properties;

/** 从 assets 下游戏配置文件读取的游戏配置对象。 */
public class MacBean {
	/**
	 * These initializers match the fallbacks initBean uses for empty properties. MacConfig's
	 * fallback bean relies on them for every field it does not set itself.
	 */
	public int showSplash = 1;
	public int showExit = 1;
	public int loggerSwitch = 0;
	public String mAppId = "";
	public String mAppKey = "";
	public String mPayId = "";
	public String mPayKey = "";
	public String mRefer = "";
	/**
	 * gameId, gameName and extra1–extra10 have no initializer, so they are null on a bare new
	 * MacBean but "" after initBean when the key is missing.
	 */
	public String	gameId;
	public String gameName;
	public int gameRate = 10;
	public int gameLand = 1;
	public int gameFinal = 1;
	public String extra1;
	public String extra2;
	public String extra3;
	public String extra4;
	public String extra5;
	public String extra6;
	public String extra7;
	public String extra8;
	public String extra9;
	public String extra10;

	/**
	 * 从 Properties 中构建 {@link MacBean}，由加密配置值转换。
	 *
	 * @param context 用于解压加密字段的上下文。
	 * @param prope   待解析的 Properties。
	 * @return 构建好的 bean，属性为空时返回 null。
	 */
	public static MacBean initBean(Context context, Properties prope) {
		// The result is null only when prope is null; missing or empty keys never cause a failure.
		MacBean macBean  = null;
		if (prope != null) {
			macBean = new MacBean();
			// For the int fields, an empty or absent key gives the default shown, such as 1 for
			// showSplash or 10 for gameRate. A non-numeric value such as "yes" makes
			// Integer.parseInt throw NumberFormatException out of initBean.
			macBean.setShowSplash(TextUtils.isEmpty(prope.getProperty("showSplash")) ? 1 : Integer.parseInt(prope.getProperty("showSplash")));
			macBean.setShowExit(TextUtils.isEmpty(prope.getProperty("showExit")) ? 1 : Integer.parseInt(prope.getProperty("showExit")));
			macBean.setLoggerSwitch(TextUtils.isEmpty(prope.getProperty("loggerSwitch")) ? 0 : Integer.parseInt(prope.getProperty("loggerSwitch")));
			// mAppId through mRefer go through unzip before they are stored. An empty key stores
			// "" and skips unzip.
			macBean.setmAppId(TextUtils.isEmpty(prope.getProperty("mAppId")) ? "" : unzip(context, prope.getProperty("mAppId")));
			macBean.setmAppKey(TextUtils.isEmpty(prope.getProperty("mAppKey")) ? "" : unzip(context, prope.getProperty("mAppKey")));
			macBean.setmPayId(TextUtils.isEmpty(prope.getProperty("mPayId")) ? "" : unzip(context, prope.getProperty("mPayId")));
			macBean.setmPayKey(TextUtils.isEmpty(prope.getProperty("mPayKey")) ? "" : unzip(context, prope.getProperty("mPayKey")));

			macBean.setmRefer(TextUtils.isEmpty(prope.getProperty("mRefer")) ? "" : unzip(context, prope.getProperty("mRefer")));
			// From here on, values are stored as read, and an empty or absent key becomes "".
			macBean.setGameId(TextUtils.isEmpty(prope.getProperty("gameId")) ? "" : prope.getProperty("gameId"));
			macBean.setGameName(TextUtils.isEmpty(prope.getProperty("gameName")) ? "" : prope.getProperty("gameName"));
			macBean.setGameRate(TextUtils.isEmpty(prope.getProperty("gameRate")) ? 10 : Integer.parseInt(prope.getProperty("gameRate")));
			macBean.setGameLand(TextUtils.isEmpty(prope.getProperty("gameLand")) ? 1 : Integer.parseInt(prope.getProperty("gameLand")));
			macBean.setGameFinal(TextUtils.isEmpty(prope.getProperty("gameFinal")) ? 1 : Integer.parseInt(prope.getProperty("gameFinal")));
			macBean.setExtra1(TextUtils.isEmpty(prope.getProperty("extra1")) ? "" : prope.getProperty("extra1"));
			macBean.setExtra2(TextUtils.isEmpty(prope.getProperty("extra2")) ? "" : prope.getProperty("extra2"));
			macBean.setExtra3(TextUtils.isEmpty(prope.getProperty("extra3")) ? "" : prope.getProperty("extra3"));
			macBean.setExtra4(TextUtils.isEmpty(prope.getProperty("extra4")) ? "" : prope.getProperty("extra4"));
			macBean.setExtra5(TextUtils.isEmpty(prope.getProperty("extra5")) ? "" : prope.getProperty("extra5"));
			macBean.setExtra6(TextUtils.isEmpty(prope.getProperty("extra6")) ? "" : prope.getProperty("extra6"));
			macBean.setExtra7(TextUtils.isEmpty(prope.getProperty("extra7")) ? "" : prope.getProperty("extra7"));
			macBean.setExtra8(TextUtils.isEmpty(prope.getProperty("extra8")) ? "" : prope.getProperty("extra8"));
			macBean.setExtra9(TextUtils.isEmpty(prope.getProperty("extra9")) ? "" : prope.getProperty("extra9"));
			macBean.setExtra10(TextUtils.isEmpty(prope.getProperty("extra10")) ? "" : prope.getProperty("extra10"));
		} else {
			// Nothing else happens on this path: no bean is built and null is returned, which
			// MacConfig then replaces with defaults.
			Log.w("RS_M", "sjoys_com.ini params read exception, macBean is null.");
		}
		return macBean;
	}

	/**
	 * Every value goes through decryptUrlSafe with one fixed key constant, the same one
	 * ChannelNetUtil.decodeDefaultHost passes to encryptUrlSafe.
	 */
	public static String unzip(Context context, String str) {
		return SecureStringUtils.decryptUrlSafe(str, "www.sdk-vendor.example");
	}

	/**
	 * Plain accessors follow. initBean writes every field through these setters, so any logic
	 * added to a setter also runs while the bean is loading.
	 */
	public int getShowSplash() {
		return showSplash;
	}

	public void setShowSplash(int showSplash) {
		this.showSplash = showSplash;
	}

	public int getShowExit() {
		return showExit;
	}

	public void setShowExit(int showExit) {
		this.showExit = showExit;
	}

	public int getLoggerSwitch() {
		return loggerSwitch;
	}

	public void setLoggerSwitch(int loggerSwitch) {
		this.loggerSwitch = loggerSwitch;
	}

	public String getmAppId() {
		return mAppId;
	}

	public void setmAppId(String mAppId) {
		this.mAppId = mAppId;
	}

	public String getmAppKey() {
		return mAppKey;
	}

	public void setmAppKey(String mAppKey) {
		this.mAppKey = mAppKey;
	}

	public String getmPayId() {
		return mPayId;
	}

	public void setmPayId(String mPayId) {
		this.mPayId = mPayId;
	}

	public String getmPayKey() {
		return mPayKey;
	}

	public void setmPayKey(String mPayKey) {
		this.mPayKey = mPayKey;
	}

	public String getmRefer() {
		return mRefer;
	}

	public void setmRefer(String mRefer) {
		this.mRefer = mRefer;
	}

	public String getGameId() {
		return gameId;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public int getGameRate() {
		return gameRate;
	}

	public void setGameRate(int gameRate) {
		this.gameRate = gameRate;
	}

	public int getGameLand() {
		return gameLand;
	}

	public void setGameLand(int gameLand) {
		this.gameLand = gameLand;
	}

	public int getGameFinal() {
		return gameFinal;
	}

	public void setGameFinal(int gameFinal) {
		this.gameFinal = gameFinal;
	}

	public String getExtra1() {
		return extra1;
	}

	public void setExtra1(String extra1) {
		this.extra1 = extra1;
	}

	public String getExtra2() {
		return extra2;
	}

	public void setExtra2(String extra2) {
		this.extra2 = extra2;
	}

	public String getExtra3() {
		return extra3;
	}

	public void setExtra3(String extra3) {
		this.extra3 = extra3;
	}

	public String getExtra4() {
		return extra4;
	}

	public void setExtra4(String extra4) {
		this.extra4 = extra4;
	}

	public String getExtra5() {
		return extra5;
	}

	public void setExtra5(String extra5) {
		this.extra5 = extra5;
	}

	public String getExtra6() {
		return extra6;
	}

	public void setExtra6(String extra6) {
		this.extra6 = extra6;
	}

	public String getExtra7() {
		return extra7;
	}

	public void setExtra7(String extra7) {
		this.extra7 = extra7;
	}

	public String getExtra8() {
		return extra8;
	}

	public void setExtra8(String extra8) {
		this.extra8 = extra8;
	}

	public String getExtra9() {
		return extra9;
	}

	public void setExtra9(String extra9) {
		this.extra9 = extra9;
	}

	public String getExtra10() {
		return extra10;
	}

	public void setExtra10(String extra10) {
		this.extra10 = extra10;
	}

	@Override
	public String toString() {
		// Lists every field in declaration order, including the values unzip produced.
		return "MacBean [showSplash=" + showSplash + ", showExit=" + showExit
				+ ", loggerSwitch=" + loggerSwitch + ", mAppId=" + mAppId
				+ ", mAppKey=" + mAppKey + ", mPayId=" + mPayId + ", mPayKey="
				+ mPayKey + ", mRefer=" + mRefer + ", gameId=" + gameId
				+ ", gameName=" + gameName + ", gameRate=" + gameRate
				+ ", gameLand=" + gameLand + ", gameFinal=" + gameFinal
				+ ", extra1=" + extra1 + ", extra2=" + extra2 + ", extra3="
				+ extra3 + ", extra4=" + extra4 + ", extra5=" + extra5
				+ ", extra6=" + extra6 + ", extra7=" + extra7 + ", extra8="
				+ extra8 + ", extra9=" + extra9 + ", extra10=" + extra10 + "]";
	}	
}
