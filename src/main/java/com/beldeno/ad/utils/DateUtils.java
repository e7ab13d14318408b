package com.beldeno.ad.utils;

public class DateUtils {
    /** The current time in whole seconds. */
    public static long currentTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }
}
