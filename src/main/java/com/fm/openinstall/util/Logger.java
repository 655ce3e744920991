/*
 * Thin wrapper over Android's Log that tags every info message with the simple name of the class
 * it was created for.
 */
package com.fm.openinstall.util;

import android.util.Log;

public class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(Class<?> type) {
        return new Logger(type.getSimpleName());
    }

    public void info(String message) {
        Log.i(this.tag, message);
    }
}
