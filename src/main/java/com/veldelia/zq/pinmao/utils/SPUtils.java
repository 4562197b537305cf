/*
 * Reads and writes string and boolean values in the private "user" preferences file, which is
 * fetched from MyApp.context on every call. Writes use apply, so a read right after a save already
 * sees the new value while the disk write finishes later.
 */
package com.veldelia.zq.pinmao.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.veldelia.zq.pinmao.base.MyApp;

/**
 * The logged-in user, kept in SharedPreferences. Missing values read as "".
 */
public class SPUtils {

    private static SharedPreferences preferences() {
        // MyApp.context is used as it stands, so it must be set before any of these methods run.
        return MyApp.context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    /**
     * A null value removes the key.
     */
    public static void saveString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void saveBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static String getToken() {
        return getString("token", "");
    }

    public static String getPhone() {
        return getString("phone", "");
    }

    public static String getRid() {
        return getString("rid", "");
    }

    public static String getAccessToken() {
        return getString("access_token", "");
    }

    public static void saveAccessToken(String accessToken) {
        saveString("access_token", accessToken);
    }

    public static boolean isLogin() {
        // Being logged in means only that a non-empty token is stored; the phone and the access
        // token are not checked.
        return !TextUtils.isEmpty(getToken());
    }
}
