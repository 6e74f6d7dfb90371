package com.peltalor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, all Strings, in one SharedPreferences file.
 */
public class Pref {

    private static final String PREF_FILE = "peltalor_pref";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    public static String getValue(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void setValue(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * Clears every stored value; used by logout.
     */
    public static void deleteAll(Context context) {
        preferences(context).edit().clear().apply();
    }
}
