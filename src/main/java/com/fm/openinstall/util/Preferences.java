/*
 * Stores long values in the private shared-preferences file named FM. putLong uses apply, so the
 * disk write happens asynchronously.
 */
package com.fm.openinstall.util;

import android.content.Context;

public class Preferences {
    public static long getLong(Context context, String key, long value) {
        return context.getSharedPreferences("FM", Context.MODE_PRIVATE).getLong(key, value);
    }

    public static void putLong(Context context, String key, long value) {
        context.getSharedPreferences("FM", Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
