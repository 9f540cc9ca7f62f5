package com.syvirio.widget.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.common.App;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

/**
 * Wraps the one preferences file named after the app package; create2 builds a new wrapper on
 * every call.
 */
public class SharedPrefs {
    public static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public static SharedPrefs create2() {// creates a new instance backed by the package's default SharedPreferences file
        return new SharedPrefs();
    }

    private SharedPreferences prefs;

    /**
     * Opens the SharedPreferences file named after the application's package.
     */
    private SharedPrefs() {
        // App.appContext must be set before the first instance is built, or this line throws
        // NullPointerException.
        prefs = App.appContext.getSharedPreferences(App.appContext.getPackageName(), Context.MODE_PRIVATE);
    }
    public SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * @param key, to retrieve the string value
     * @return string value of the key
     */
    public String getString(String key) {
        // A missing key and a stored empty value both come back as "".
        return prefs.getString(key, "");
    }

    @Nullable
    public <T> List<T> getList(@NonNull String key, @NonNull Class<T> cls) {
        String string = prefs.getString(key, null);
        // putList writes an empty list as "", so an empty list and a missing key both come back as
        // null.
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        //noinspection unchecked
        return (List<T>) gson.fromJson(string, new ParameterizedTypeImpl(List.class, new Class[]{cls}));
    }
    /**
     * @param key, associates with the string value to store
     * @param list, the string value to store
     */
    public void putString(String key, String list) {
        SharedPreferences.Editor editor = prefs.edit();
        // A null value throws NullPointerException here, before anything is written.
        if (list.isEmpty()) {
            editor.putString(key, "");
        } else {
            editor.putString(key, list);
        }
        editor.apply();
    }
    public void putList(@NonNull String key, @NonNull List<?> list) {
        SharedPreferences.Editor editor = prefs.edit();
        // An empty list is stored as "" rather than "[]", and getList reads it back as null.
        if (list.isEmpty()) {
            editor.putString(key, "");
        } else {
            editor.putString(key, gson.toJson(list));
        }
        editor.apply();
    }

}
