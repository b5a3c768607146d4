/*
 * Reads and writes booleans in the app's default shared preferences; a key never set reads as
 * false.
 */
package com.valmevel.modify;

import android.content.Context;
import android.preference.PreferenceManager;

public class PrefsHelper {

    public static boolean getPrefBoolean(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        // apply updates memory at once and writes the file in the background.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
