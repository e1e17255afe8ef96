/*
 * Forwards to android.util.Log at info level; every app log line goes through i.
 */
package com.lansanex.yx.util;

import android.util.Log;

/**
 * Writes the app's log lines.
 */
public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
