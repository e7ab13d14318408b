/*
 * Lays out content, a weighted spacer and an ad container with a 300×150 child in a Robolectric
 * activity, then runs AdView.adjustAdHeight. When the content fits, the spacer must get exactly
 * the leftover height and lose its weight. When the content is too tall, the spacer must be 0 and
 * the ad container wrap its content.
 */
package com.beldeno.ad.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdViewTest {
    private View spacer;
    private FrameLayout adContainer;

    /** Screen 470 px less bars 24 + 48 leaves 398 px; the ad is 150 px plus 20 dp (20 px). */
    private void layOut(int contentHeight) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout content = new LinearLayout(activity);
        content.setId(1);
        content.addView(new View(activity), new LinearLayout.LayoutParams(100, contentHeight));
        spacer = new View(activity);
        spacer.setId(2);
        adContainer = new FrameLayout(activity);
        adContainer.addView(new View(activity), new FrameLayout.LayoutParams(300, 150));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Weight 1 is set here so the first test can see adjustAdHeight clear it to 0.
        root.addView(spacer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(adContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        // Fixed ids 2 and 1 name the spacer and the content.
        new AdView().adjustAdHeight(activity, root, 2, 1, adContainer);
        // The adjustment is only applied after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void spacerTakesRemainderWhenContentFits() {
        layOut(100);
        // Worked: 398 − 100 content − 170 ad (150 + 20) leaves 128 px for the spacer.
        assertEquals(398 - 100 - 170, spacer.getLayoutParams().height);
        assertEquals(0f, ((LinearLayout.LayoutParams) spacer.getLayoutParams()).weight, 0f);
        // The container is fixed at its child's 150 px.
        assertEquals(150, adContainer.getLayoutParams().height);
    }

    @Test
    public void adWrapsWhenContentTooTall() {
        // 300 + 170 = 470 exceeds 398, so there is no room left for the spacer.
        layOut(300);
        assertEquals(0, spacer.getLayoutParams().height);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, adContainer.getLayoutParams().height);
    }
}
