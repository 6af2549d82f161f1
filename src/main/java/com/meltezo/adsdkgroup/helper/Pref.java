/*
 * Static front over the app's default SharedPreferences, set by init, which must run before any
 * other call. Typed getters take an optional default through varargs and use only its first
 * element. Rememberable objects are saved by remember as Gson JSON strings under their own key,
 * read back by remembered and erased by forget.
 */
package com.meltezo.adsdkgroup.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.meltezo.adsdkgroup.utils.Json;

import java.util.HashSet;
import java.util.Set;

public class Pref {

    private static SharedPreferences preferences;

    private Pref() {
    }

    public static void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String get(String key, String... defValue) {
        // Only this getter tolerates a missing init by returning null; the others dereference
        // preferences and throw NullPointerException.
        if (preferences == null) {
            return null;
        }
        return preferences.getString(key, defValue.length > 0 ? defValue[0] : null);
    }

    public static boolean getBoolean(String key, boolean... defValue) {
        return preferences.getBoolean(key, defValue.length > 0 && defValue[0]);
    }

    public static int getInt(String key, int... defValue) {
        return preferences.getInt(key, defValue.length > 0 ? defValue[0] : 0);
    }

    public static long getLong(String key, long... defValue) {
        return preferences.getLong(key, defValue.length > 0 ? defValue[0] : 0);
    }

    public static float getFloat(String key, float... defValue) {
        return preferences.getFloat(key, defValue.length > 0 ? defValue[0] : 0);
    }

    public static double getDouble(String key, double... defValue) {
        // Doubles are stored as strings, so a default of 2.5 becomes "2.5" before lookup and the
        // stored or default text is parsed back; a stored non-numeric string throws
        // NumberFormatException.
        return Double.valueOf(preferences.getString(key, defValue.length > 0 ? String.valueOf(defValue[0]) : "0"));
    }

    /**
     * 获取集合 Set<String>
     *
     * @param key 存储的 key
     * @return 集合的副本
     */
    public static Set<String> getStrings(String key) {
        // Copies into a fresh set, so callers can change the result without touching the set
        // instance SharedPreferences hands out.
        Set<String> stringSet = new HashSet<>();
        stringSet.addAll(preferences.getStringSet(key, new HashSet<String>()));
        return stringSet;
    }

    public static SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    public interface Rememberable {
        String rememberKey();

        Rememberable remember();

        Rememberable forget();
    }

    public static <M extends Rememberable> M remember(M obj) {
        if (obj == null) {
            return null;
        }
        // apply updates memory at once and disk in the background, so a following remembered call
        // already sees the new JSON.
        edit().putString(obj.rememberKey(), Json.gson().toJson(obj)).apply();
        return obj;
    }

    public static <M extends Rememberable> M remembered(String key, Class<M> clazz) {
        try {
            if (clazz == null || key == null) {
                return null;
            }
            return Json.gson().fromJson(get(key), clazz);
        } catch (Exception e) {
            return null; // some times gson throw an exception ...
        }
    }

    public static <M extends Rememberable> M remembered(Class<M> clazz) {
        if (clazz == null) {
            return null;
        }
        // Reads the entry named after the class's full name, which matches what remember wrote
        // only when rememberKey returns that same name.
        return remembered(clazz.getName(), clazz);
    }

    public static <M extends Rememberable> M remembered(M obj) {
        if (obj == null) {
            return null;
        }
        return remembered(obj.rememberKey(), (Class<M>) obj.getClass());
    }

    public static void forget(String key) {
        if (key != null) {
            edit().remove(key).apply();
        }
    }

    public static <M extends Rememberable> M forget(M obj) {
        if (obj != null) {
            forget(obj.rememberKey());
        }
        return obj;
    }
}
