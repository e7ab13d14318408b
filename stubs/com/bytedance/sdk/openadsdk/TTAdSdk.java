/* Plain stand-in for the ad SDK, which no registry serves: only the members that the library calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static TTAdConfig sConfig;
    private static boolean sInitSuccess;

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    /** Answers later on the main looper: fail when init was not called or the appId is no number. */
    public static void start(Callback callback) {
        TTAdConfig config = sConfig;
        new Handler(Looper.getMainLooper()).post(() -> {
            sInitSuccess = config != null && config.getAppId().matches("[0-9]+");
            if (sInitSuccess) {
                callback.success();
            } else {
                callback.fail(4000, config == null ? "init was not called" : "appId is not a number");
            }
        });
    }

    public static boolean isInitSuccess() {
        return sInitSuccess;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
