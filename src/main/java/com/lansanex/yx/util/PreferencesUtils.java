/*
 * Reads and writes the app's settings in one private SharedPreferences file, and each call fetches
 * that file by name from the given context. Callers pass one of the key constants to the typed
 * getters and putters. A value written under a key must be read back with the getter of the same
 * type.
 */
package com.lansanex.yx.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the signed-in user's id, phone, password hash, verification status
 * and VIP type, whether the user stays signed in, and whether the guide has been shown.
 */
public class PreferencesUtils {

    /**
     * Every caller shares these keys, so changing one of these strings makes values saved under
     * the old string unreadable.
     */
    public static final String USERID = "userid";
    public static final String PHONE = "phone";
    public static final String PASSWORD = "password";
    public static final String STATUS = "status";
    public static final String VIPTYPE = "viptype";
    public static final String AUTO = "auto";
    public static final String FIRST = "first";

    private static final String PREFERENCE_NAME = "yx_preferences";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when nothing is stored under the key.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background, but later reads in this process already see
        // the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Whether the user is signed in and stays so.
     */
    public static boolean isAuto(Context context) {
        // Returns false until something has stored true under AUTO.
        return getBoolean(context, AUTO, false);
    }
}
