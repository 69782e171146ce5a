package com.edu.community.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one SharedPreferences file. Values keep their type: put stores a String or a
 * Boolean as that type, and getSharedPreference answers with the stored value.
 */
public class SharedPreferencesHelper {

    private final SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context, String fileName) {
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value under the key by its type (String or Boolean); null removes the key.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    /**
     * Returns the stored value, or defaultObject when the key is absent.
     */
    public Object getSharedPreference(String key, Object defaultObject) {
        Object stored = sharedPreferences.getAll().get(key);
        return stored == null ? defaultObject : stored;
    }

    public void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }
}
