/*
 * Thin wrapper over Android's Log.d that always logs at debug level.
 */
package com.lk.baselibrary.utils;

import android.util.Log;

/**
 * Debug logging of the base library.
 */
public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
