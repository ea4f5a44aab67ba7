/*
 * Thin static wrappers: the Context only locates the default preferences file, so MyApp or any
 * activity reaches the same values. Each setter uses commit, which writes synchronously before
 * returning.
 */
package com.si.liteforfacebook.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The app's choices (language, first-run flags), all in the default preferences file, so what one
 * screen stores the next one reads.
 */
public class SharedPref {

    /**
     * Gives defValue for a missing key; a key stored under another type throws ClassCastException.
     */
    public static String getString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
    }
}
