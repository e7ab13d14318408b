package com.beldeno.ad.ad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.beldeno.libraryad.R;

/**
 * 广告页面
 * */
public class AdSplashActivity extends Activity {

    /**
     * Declared final, so subclasses cannot replace this setup.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_splash);
        //隐藏状态栏和导航栏
        try {
            // An exception here is caught, so onCreate carries on without the bars hidden.
            ImmersionBar.with(AdSplashActivity.this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        } catch (Exception e) {
            e.getMessage();
        }
        setContentView(R.layout.ad_splash);
        FrameLayout adSplashLayout = this.findViewById(R.id.frameLayout);
        ImageView adSplashIV = this.findViewById(R.id.iv_splash);
        try {
            throw new IllegalStateException("Call Builder.initialize() first");
        } catch (Exception e) {
            throw new IllegalStateException("Call Builder.initialize() first");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so this screen cannot be left with it; every other
        // key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
