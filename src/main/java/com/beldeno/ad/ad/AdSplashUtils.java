/*
 * Waits for TTAdManagerHolder to report whether the SDK started. On success it loads a
 * screen-sized splash ad for the GMSplashAd code id and adds the ad's view to the container once
 * it renders. An init error, a load failure, a render failure or the ad closing each call leave,
 * which reports success(0) to the listener. onDestroy clears the activity and listener, so any
 * callback that comes later loads, shows or reports nothing.
 */
package com.beldeno.ad.ad;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.beldeno.ad.app.AdApp;
import com.beldeno.ad.utils.LogAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * 开屏广告: waits for the ad SDK, loads the splash ad of slot GMSplashAd into the container and
 * tells the listener when the page may leave.
 */
public class AdSplashUtils {

    public interface Listener {
        /** delay: ms to wait before leaving. */
        void success(long delay);
    }

    private Activity mActivity;
    private FrameLayout mSplashContainer;
    private Listener mListener;
    private CSJSplashAd mSplashAd;

    public AdSplashUtils(Activity activity, FrameLayout splashContainer, Listener listener) {
        mActivity = activity;
        mSplashContainer = splashContainer;
        mListener = listener;
        // An error answer can arrive synchronously, inside this constructor; AdSplashActivityTest
        // shows the page already finishing when setup returns.
        TTAdManagerHolder.getAdInitState(new TTAdManagerHolder.AdInitSuccess() {
            @Override
            public void success() {
                loadSplashAd();
            }

            @Override
            public void error() {
                leave();
            }
        });
    }

    private void loadSplashAd() {
        // mActivity is null after onDestroy, so a late success answer starts no load.
        if (mActivity == null) return;
        // The container fills the screen.
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdApp.getInstance().getSlotConfig("GMSplashAd"))
                .setImageAcceptedSize(dm.widthPixels, dm.heightPixels)
                .build();
        // The last argument, 3500, is the load's timeout; the results come back through this
        // listener.
        TTAdManagerHolder.get().createAdNative(mActivity).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                // A successful load only logs; the ad is shown on render success below.
                LogAd.i("开屏广告加载成功");
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                LogAd.e("开屏广告加载失败 code=" + error.getCode() + " msg=" + error.getMsg());
                leave();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // Rendering is the step that puts the ad on screen; a failure at any earlier step
                // goes to leave instead.
                showSplashAd(ad);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                LogAd.e("开屏广告渲染失败 code=" + error.getCode() + " msg=" + error.getMsg());
                leave();
            }
        }, 3500);
    }

    private void showSplashAd(CSJSplashAd ad) {
        if (mActivity == null) return;
        // Kept so that onDestroy can take the ad's view out of the container.
        mSplashAd = ad;
        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                LogAd.i("开屏广告展示");
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                LogAd.i("开屏广告点击");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                LogAd.i("开屏广告关闭 closeType=" + closeType);
                leave();
            }
        });
        // The view is added on top of whatever the container already holds; AdSplashActivityTest
        // counts two children after this.
        mSplashContainer.addView(ad.getSplashView());
    }

    private void leave() {
        if (mListener != null) {
            // The delay is always 0; AdSplashActivity ignores it and finishes at once.
            mListener.success(0);
        }
    }

    /** Drops the ad and its view, so that no late callback reaches a page that is gone. */
    public void onDestroy() {
        // Only an ad that reached showSplashAd has a view to remove; otherwise only the references
        // are cleared.
        if (mSplashAd != null) {
            mSplashContainer.removeView(mSplashAd.getSplashView());
            mSplashAd = null;
        }
        mActivity = null;
        mListener = null;
    }
}
