/*
 * Runs a two-second repeating timer that checks on the UI thread whether the app is in the
 * foreground, and opens AdSplashActivity once the app returns after being away long enough. The
 * shared timestamp ADConstants.request_splash_time is refreshed on every foreground tick, so the
 * gap grows only while the app is in the background. ADConstants._isShow stops a second splash
 * from being launched while one is pending.
 */
package com.beldeno.ad.ad;

import android.app.Activity;
import android.content.Intent;

import com.beldeno.ad.ad.activity.AdSplashActivity;
import com.beldeno.ad.app.ADConstants;
import com.beldeno.ad.utils.AdAppUtil;
import com.beldeno.ad.utils.DateUtils;
import com.beldeno.ad.utils.LogAd;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时
 */
public class SplashUtils {

    /**
     * Multiplied by 2000 below to give the timer period, so 1 gives a tick every 2000 ms.
     */
    private long time = 1;  //2s
    /**
     * Set on the first call; later calls skip scheduling, so each instance runs one timer.
     */
    private TimerTask task = null;

    //启动前台计时器
    public void startTimerTask(final Activity mActivity) {
        // Resetting here starts the away-time count from zero, even when the timer already exists.
        ADConstants.request_splash_time = DateUtils.currentTimeStamp();
        if (task == null) {
            Timer timer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    //每隔time * 2秒执行一次
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The span is in the units of DateUtils.currentTimeStamp, which the
                            // log treats as seconds.
                            long requestTimeSpan = DateUtils.currentTimeStamp() - ADConstants.request_splash_time;
                            //app位于前台
                            if (AdAppUtil.isRunningForeground(mActivity)) {
                                LogAd.e("APP处于前台状态");
                                //前台每20s刷新
                                if (requestTimeSpan >= 20) {
                                    LogAd.e("应当开启开屏页");
                                    // Set before the switch check, so later ticks skip this branch
                                    // until AdSplashActivity's listener clears it.
                                    if (!ADConstants._isShow) {
                                        ADConstants._isShow = true;

                                        boolean splashOn = new ADStateUtils("GMSplashAd", mActivity).regexSwitch();
                                        if (splashOn) {
                                            //开启开屏页
                                            Intent intent = new Intent(mActivity, AdSplashActivity.class);
                                            mActivity.startActivity(intent);
                                        }
                                    }
                                }
                                // Because each foreground tick refreshes the stamp, the span stays
                                // near one period. For example, after 25 units in the background,
                                // the first foreground tick sees 25 and launches the splash.
                                ADConstants.request_splash_time = DateUtils.currentTimeStamp();
                            } else {
                                LogAd.e("APP后台状态time=" + requestTimeSpan + "秒");

                            }
                        }
                    });
                }
            };

            //以后每次拉取刷新时间
            long secondTime = time * 1000 * 2;
            //首次立即执行
            timer.schedule(task, 0, secondTime);
        }

    }
}
