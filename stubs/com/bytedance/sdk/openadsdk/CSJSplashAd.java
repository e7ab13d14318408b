/* Plain stand-in for the ad SDK, which no registry serves: only the members that the library calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** A splash ad: a solid-coloured View that shows once attached and closes itself after 5 s. */
public class CSJSplashAd {

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final View splashView;
    private SplashAdListener listener;
    /** closeType 1: the countdown ran out. */
    private final Runnable close = () -> {
        if (listener != null) listener.onSplashAdClose(this, 1);
    };

    CSJSplashAd(Context context) {
        splashView = new View(context);
        splashView.setBackgroundColor(Color.rgb(255, 152, 0));
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
                v.postDelayed(close, 5000);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeCallbacks(close);
            }
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }
}
