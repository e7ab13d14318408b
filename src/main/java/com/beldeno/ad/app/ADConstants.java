package com.beldeno.ad.app;

public class ADConstants {
    /** A splash ad page is showing. */
    public static boolean _isShow = false;
    /** Seconds: the last time the app was seen in the foreground. */
    public static long request_splash_time = 0;
    /** Native ads are on. */
    public static boolean AD_NATIVE = true;
}
