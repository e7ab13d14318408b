package com.beldeno.ad.example;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.beldeno.ad.ad.activity.AdSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Starts the example under Robolectric (the Android host here): the main page, then the splash
 * page it opened, and runs the main looper until the splash page has closed.
 * mvn -B test -Dtest=ExampleRun -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class ExampleRun {
    @Test
    public void run() {
        Activity main = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        Intent splash = shadowOf(main).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(AdSplashActivity.class, splash).setup().get();
        for (int i = 0; i < 10 && !page.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue("the splash page closed", page.isFinishing());
    }
}
