package com.facebook.imageutils;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.helpers.AppUtilsKt;

/**
 * Not Facebook code: the app's own preference helpers, merged under this obfuscated name in the
 * first commit (X = the app's preferences file, as prefs.helpers opens it, A0 = put a string).
 */
public final class b_2 {
    private b_2() {
    }

    public static SharedPreferences X(Context context) {
        return AppUtilsKt.getPrefs(context);
    }

    public static void A0(String key, SharedPreferences prefs, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
