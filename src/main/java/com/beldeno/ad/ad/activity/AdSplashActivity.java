/*
 * Shows a full-screen ad page that displays AdApp's splash image and hands its FrameLayout to
 * AdSplashUtils. The page closes itself when that helper reports success through its Listener.
 * ADConstants._isShow is raised while the page is open and lowered on success, and SplashUtils
 * checks this flag before launching another page.
 */
package com.beldeno.ad.ad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.beldeno.ad.ad.AdSplashUtils;
import com.beldeno.ad.app.ADConstants;
import com.beldeno.ad.app.AdApp;
import com.beldeno.ad.utils.AdAppUtil;
import com.beldeno.libraryad.R;

/**
 * 广告开屏页
 */
public class AdSplashActivity extends Activity {
    AdSplashUtils mAdSplashManager;
    FrameLayout mSplashContainer;
    ImageView ivSplash;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // initView must run before initData, because initData passes the container that initView
        // looks up.
        initView();
        initData();
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    protected int getLayoutId() {
        return R.layout.ad_splash;
    }

    protected void initView() {


        AdAppUtil.setHideBar_StatusAndNavigation(this);
        setContentView(R.layout.ad_splash);
        mSplashContainer = findViewById(R.id.frameLayout);
        ivSplash = findViewById(R.id.iv_splash);
        ivSplash.setBackgroundResource(AdApp.getInstance().getSplash());
    }

    protected void initData() {
        //设置开屏页面标志
        ADConstants._isShow = true;
        // On success the page finishes, and the flag is cleared so SplashUtils can launch the page
        // again after the next long absence.
        mAdSplashManager = new AdSplashUtils(this, mSplashContainer, new AdSplashUtils.Listener() {
            @Override
            public void success(long delay) {
                //离开
                AdSplashActivity.this.finish();
                ADConstants._isShow = false;
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The helper is released together with the activity, so its work stops when the page is
        // destroyed.
        if (mAdSplashManager != null) {
            mAdSplashManager.onDestroy();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the page cannot be dismissed with it and closes through the success
        // callback.
        if (keyCode == KeyEvent.KEYCODE_BACK)//这里加一个判断即可
        {
            //什么都不做
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
