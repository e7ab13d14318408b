package com.beldeno.ad.utils;

import android.util.Log;

/**
 * The library's log: lines go to android.util.Log under one tag, and only while debug is on.
 */
public class LogAd {
    private static final String TAG = "LogAd";
    private static boolean debug = false;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void e(String msg) {
        if (debug) Log.e(TAG, msg);
    }

    public static void i(String msg) {
        if (debug) Log.i(TAG, msg);
    }

    public static void d(String msg) {
        if (debug) Log.d(TAG, msg);
    }
}
