/*
 * Drives AdSplashActivity under Robolectric with AdApp built from slot pairs. With a valid ad it
 * shows the stub ad, swallows the back key and finishes when the ad closes. It finishes at once
 * when NO_AD keeps the SDK off, and after one looper pass when the code id is no number.
 */
package com.beldeno.ad.ad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.beldeno.ad.TestState;
import com.beldeno.ad.app.ADConstants;
import com.beldeno.libraryad.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdSplashActivityTest {

    @Before
    public void setUp() throws Exception {
        TestState.reset();
    }

    private AdSplashActivity open(String... slots) {
        // A real colour resource as the splash image, so iv_splash ends up with a background.
        TestState.build(RuntimeEnvironment.getApplication(), "other", android.R.color.black, slots);
        return Robolectric.buildActivity(AdSplashActivity.class).setup().get();
    }

    @Test
    public void showsSplashAdThenLeavesWhenItCloses() {
        AdSplashActivity page = open("CSJID", "5001121", "GMSplashAd", "887382971");
        // One idle delivers the init answer and the posted load, so the ad view is in the
        // container.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.findViewById(R.id.iv_splash).getBackground());
        FrameLayout container = page.findViewById(R.id.frameLayout);
        // The count includes the splash view that showSplashAd adds.
        assertEquals(2, container.getChildCount());
        assertTrue(ADConstants._isShow);
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(page.isFinishing());

        // The stub ad closes itself 5 s after it is attached, which leads through leave to finish
        // and _isShow being cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(page.isFinishing());
        assertFalse(ADConstants._isShow);
    }

    @Test
    public void leavesAtOnceWithoutSdk() {
        // NO_AD leaves the SDK uninitialised, so the error answer arrives synchronously and the
        // page finishes inside setup.
        assertTrue(open("CSJID", "5001121", "NO_AD", "true", "GMSplashAd", "887382971").isFinishing());
    }

    @Test
    public void leavesWhenAdFailsToLoad() {
        // "bad-id" fails the stub's digit check, so onSplashLoadFail calls leave.
        AdSplashActivity page = open("CSJID", "5001121", "GMSplashAd", "bad-id");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertFalse(ADConstants._isShow);
    }
}
