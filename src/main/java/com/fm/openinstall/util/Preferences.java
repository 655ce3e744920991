package com.fm.openinstall.util;

import android.content.Context;

public class Preferences {
    public static long getLong(Context context, String key, long value) {
        return context.getSharedPreferences("FM", 0).getLong(key, value);
    }

    public static void putLong(Context context, String key, long value) {
        context.getSharedPreferences("FM", 0).edit().putLong(key, value).apply();
    }
}
