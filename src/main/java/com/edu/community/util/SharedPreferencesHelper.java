package com.edu.community.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Reads and writes one SharedPreferences file. Values keep their type: put stores a String,
 * Integer, Boolean, Float or Long as that type, and getSharedPreference answers with the type of
 * the default it is given.
 */
public class SharedPreferencesHelper {

    private final SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context, String fileName) {
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value under the key by its type. Other objects are stored as their toString(), and
     * null removes the key.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * Returns the stored value typed like defaultObject (String, Integer, Boolean, Float or Long),
     * or defaultObject when the key is absent. A value stored with another type is converted when
     * it can be, so a caller's cast does not fail.
     */
    public Object getSharedPreference(String key, Object defaultObject) {
        Map<String, ?> all = sharedPreferences.getAll();
        Object stored = all.get(key);
        if (stored == null) {
            return defaultObject;
        }
        if (defaultObject == null || defaultObject.getClass().isInstance(stored)) {
            return stored;
        }
        String text = stored.toString().trim();
        try {
            if (defaultObject instanceof String) {
                return stored.toString();
            } else if (defaultObject instanceof Integer) {
                return Integer.valueOf(text);
            } else if (defaultObject instanceof Boolean) {
                if ("true".equalsIgnoreCase(text) || "false".equalsIgnoreCase(text)) {
                    return Boolean.valueOf(text);
                }
                return defaultObject;
            } else if (defaultObject instanceof Float) {
                return Float.valueOf(text);
            } else if (defaultObject instanceof Long) {
                return Long.valueOf(text);
            }
        } catch (NumberFormatException e) {
            return defaultObject;
        }
        return stored;
    }

    public void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }
}
