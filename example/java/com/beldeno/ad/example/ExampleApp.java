package com.beldeno.ad.example;

import android.app.Application;

import com.beldeno.ad.app.AdApp;

/** The host app's part: builds AdApp once; channel "other" turns LogAd on. */
public class ExampleApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        new AdApp.Builder(this, "Example", "other", android.R.color.holo_blue_dark)
                .addSlot("CSJID", "5001121")
                .addSlot("GMSplashAd", "887382971")
                .initialize();
    }
}
