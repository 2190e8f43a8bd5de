/*
 * Reads and writes boolean and string values in one private preferences file, named in
 * getSharedPreferences, so every getter and setter here shares the same store.
 */
package com.amazon.shoptv.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    public static boolean getSharedPreferenceBoolean(
            final Context context, final String key, final boolean def) {
        return getSharedPreferences(context).getBoolean(key, def);
    }

    public static void setSharedPreferenceBoolean(
            final Context context, final String key, final boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // later getter already sees the new value.
        getSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getSharedPreferenceString(
            final Context context, final String key, final String def) {
        return getSharedPreferences(context).getString(key, def);
    }

    public static void setSharedPreferenceString(
            final Context context, final String key, final String value) {
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static SharedPreferences getSharedPreferences(final Context context) {
        return context.getSharedPreferences("app-aux-shared-pref", Context.MODE_PRIVATE);
    }
}
