/*
 * Typed get and set helpers over one private SharedPreferences file, "sjoy_pref", which is looked
 * up again on every call. Setters use apply, so a later read in this process sees the new value at
 * once while the disk write happens in the background. Getters return the supplied default when
 * the key is absent.
 */
package com.ck.framework.channel;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {

	public static long getLongPref(Context context,String key,long defaultValue){
		SharedPreferences prefs =  context.getSharedPreferences("sjoy_pref",Context.MODE_PRIVATE);
		// Reading a key stored under another type throws ClassCastException, for example
		// getLongPref on a value saved by setIntPref.
		return prefs.getLong(key,defaultValue);
	}

	public static void setIntPref(Context context,String key,int value){
		SharedPreferences prefs =  context.getSharedPreferences("sjoy_pref",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key,value);
		// apply reports no result, so a failed disk write goes unnoticed here.
		editor.apply();
	}

	public static void setStringPref(Context context,String key,String value){
		SharedPreferences prefs =  context.getSharedPreferences("sjoy_pref",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key,value);
		editor.apply();
	}

	public static void setBooleanPref(Context context,String key,boolean value){
		SharedPreferences prefs =  context.getSharedPreferences("sjoy_pref",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key,value);
		editor.apply();
	}

	public static int getIntPref(Context context,String key,int defaultValue){
		SharedPreferences prefs =  context.getSharedPreferences("sjoy_pref",Context.MODE_PRIVATE);
		return prefs.getInt(key,defaultValue);
	}


	public static String getStringPref(Context context,String key,String defaultValue){
		SharedPreferences prefs =  context.getSharedPreferences("sjoy_pref",Context.MODE_PRIVATE);
		// A null default passes straight through, so callers may get null back.
		return prefs.getString(key,defaultValue);
	}

	public static void setLongPref(Context context,String key,long value){
		SharedPreferences prefs =  context.getSharedPreferences("sjoy_pref",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(key,value);
		editor.apply();
	}

	public static boolean getBooleanPref(Context context,String key,boolean defaultValue){
		SharedPreferences prefs =  context.getSharedPreferences("sjoy_pref",Context.MODE_PRIVATE);
		return prefs.getBoolean(key,defaultValue);
	}


}
