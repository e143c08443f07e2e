/*
 * Reads and writes string values in one private preferences file; a key never saved reads as an
 * empty string, and apply writes to memory at once and to disk in the background.
 */
package com.ralvodor.timer.Save;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferance {
    private static final String PREFS_NAME = "timer_preferences";

    public String GetSharedPreferences(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public void SalveazaSharedPreferences(String key, String value, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }
}
