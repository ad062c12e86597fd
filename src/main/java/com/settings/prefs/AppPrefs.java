package com.settings.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.midavio.ColorBook;

/**
 * Integer settings of the app (keys SELECTED_COLOR, BACK_PRESS_COUNT_INTERSTITIAL_AD) in the
 * application's SharedPreferences; a key never written reads as 0.
 */
public class AppPrefs {

    public final SharedPreferences preferences;

    public AppPrefs() {
        // This needs ColorBook.getInstance, so AppPrefs can be built only after the Application's
        // onCreate has set it.
        preferences = ColorBook.getInstance().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        // apply() writes to disk in the background. A getInt straight after still sees the new
        // value.
        preferences.edit().putInt(key, value).apply();
    }
}
