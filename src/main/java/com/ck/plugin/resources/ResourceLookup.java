/*
 * Resolves Android resource ids by name inside the app's own package, and reads one flag from an
 * asset properties file. Each typed getter forwards to lookupResourceId with its type string.
 * getIdentifier returns 0 for an unknown name, and the fixed fallback is returned only when the
 * lookup throws. isCch107 reads sdk_config.ini from assets and checks the cch_id property.
 */
package com.ck.plugin.resources;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ResourceLookup {

	/**
	 * These fields are public and not final, so reassigning one changes every later lookup of that
	 * type.
	 */
	public static String drawableType = "drawable";
	public static String layoutType = "layout";
	public static String menuType = "menu";
	public static String idType = "id";
	public static String stringType = "string";
	public static String colorType = "color";
	public static String animType = "anim";
	public static String styleType = "style";
	public static String dimenType = "dimen";
	public static String attrType = "attr";

	public static int getAnimId(String name, Context context) {
		return lookupResourceId(name, animType, context);
	}

	public static int lookupResourceId(String name, String type, Context context) {
		// Returned only when getIdentifier throws; a name that is simply not found yields 0.
		int reVal = 0x7F000000;
		try {
			reVal = context.getResources().getIdentifier(name, type, context.getPackageName());
		} catch (Exception e) {
			e.printStackTrace();
			//get resources exception
			Log.d("RaStar", "get resources exception. resources no found -->\nname" +
					" -->" +
					" " + name + "\ntype --> " + type);
		}
		return reVal;
	}

	/**
	 * A missing or unreadable file gives null instead of an exception, and the stream is closed on
	 * every path.
	 */
	private static Properties loadAssetProperties(Context mContext, String fileName) {
		Properties properties = null;
		InputStream inputStream = null;
		try {
			inputStream = mContext.getResources().getAssets().open(fileName);
			properties = new Properties();
			properties.load(inputStream);

		} catch (IOException e) {
			properties = null;
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException ignored) {
				}
			}
		}
		return properties;
	}

	public static boolean isCch107(Context context) {
		// The file is read again on every call.
		Properties properties = loadAssetProperties(context, "sdk_config.ini");
		// A null result or a missing key gives false; the match is on the exact text, so "0107" is
		// false.
		if (null != properties && "107".equals(properties.
				getProperty("cch_id"))) {
			return true;
		} else {
			return false;
		}
	}


	public static int getColorId(String name, Context context) {
		return lookupResourceId(name, colorType, context);
	}

	public static int getDrawableId(String name, Context context) {
		return lookupResourceId(name, drawableType, context);
	}

	public static int getLayoutId(String name, Context context) {
		return lookupResourceId(name, layoutType, context);
	}

	public static int getMenuId(String name, Context context) {
		return lookupResourceId(name, menuType, context);
	}

	public static int getStringId(String name, Context context) {
		return lookupResourceId(name, stringType, context);
	}

	public static int getStyleId(String name, Context context) {
		return lookupResourceId(name, styleType, context);
	}

	public static int getDimenId(String name, Context context) {
		return lookupResourceId(name, dimenType, context);
	}

	public static int getAttrId(String name, Context context) {
		return lookupResourceId(name, attrType, context);
	}

	/**
	 * Looks up the "id" type, the type that view ids use.
	 */
	public static int getIdResId(String name, Context context) {
		return lookupResourceId(name, idType, context);
	}
}
