/*
 * Thin wrapper over the private "base_config" SharedPreferences for boolean flags.
 */
package com.bridador.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept across launches; every instance reads the same store.
 */
public class SPManager {
    private SharedPreferences preferences;

    public SPManager(Context context) {
        preferences = context.getSharedPreferences("base_config", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        // A key never written reads as false.
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory value at once and writes to disk in the background.
        preferences.edit().putBoolean(key, value).apply();
    }
}
