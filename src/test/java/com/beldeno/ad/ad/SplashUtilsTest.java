/*
 * Checks that the SplashUtils timer opens AdSplashActivity exactly once when the app comes back to
 * the foreground after its last foreground time was pushed 25 s into the past. It also checks that
 * nothing opens while the app stays in the foreground or when no GMSplashAd slot is set.
 */
package com.beldeno.ad.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Looper;

import com.beldeno.ad.TestState;
import com.beldeno.ad.ad.activity.AdSplashActivity;
import com.beldeno.ad.app.ADConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class SplashUtilsTest {
    private SplashUtils splashUtils;
    private Activity activity;

    /**
     * The order matters: reset state, make an activity, build AdApp, set the process importance,
     * start the timer, then wait one tick so the timer has run once before the test changes
     * anything.
     */
    private void start(boolean foreground, String... slots) throws Exception {
        TestState.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TestState.build(activity, "other", 0, slots);
        setForeground(foreground);
        splashUtils = new SplashUtils();
        splashUtils.startTimerTask(activity);
        tick();
    }

    private void setForeground(boolean foreground) {
        // A single entry named like the package, which AdAppUtil.isRunningForeground matches; its
        // importance alone decides foreground or background.
        RunningAppProcessInfo info = new RunningAppProcessInfo(activity.getPackageName(), 1, null);
        info.importance = foreground ? RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(info));
    }

    /** Waits for the timer's next tick (real time) and runs it on the main looper. */
    private void tick() throws InterruptedException {
        // Polls every 50 ms up to 100 times, about 5 s, and idles the looper even if nothing
        // arrived.
        for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextStarted() {
        android.content.Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        // Each call consumes one started intent, so a second call returns null unless another
        // activity was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @After
    public void tearDown() throws Exception {
        ((TimerTask) TestState.get(splashUtils, "task")).cancel();
    }

    @Test
    public void opensSplashOnceWhenBackAfter20sInBackground() throws Exception {
        start(false, "GMSplashAd", "887382971");
        // The time is in seconds, so this puts the last foreground sighting 25 s back, past the 20
        // s the test name gives.
        ADConstants.request_splash_time -= 25;
        setForeground(true);
        tick();
        assertEquals(AdSplashActivity.class.getName(), nextStarted());
        // A second tick with the app still in the foreground must start nothing more.
        tick();
        assertNull(nextStarted());
    }

    @Test
    public void opensNothingInForegroundOrWithoutSlot() throws Exception {
        start(true, "GMSplashAd", "887382971");
        tick();
        assertNull(nextStarted());
        // Stops the first timer before start replaces splashUtils.
        tearDown();
        // With no slots, GMSplashAd is unset, so even the same 25 s gap must open nothing.
        start(false);
        ADConstants.request_splash_time -= 25;
        setForeground(true);
        tick();
        assertNull(nextStarted());
    }
}
