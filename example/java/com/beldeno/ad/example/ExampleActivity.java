/*
 * Builds the host page in code as a column of content, a spacer with no height and an ad container
 * holding a grey 300×150 placeholder. It then passes the spacer and content ids to
 * AdView.adjustAdHeight, starts the SplashUtils timer and opens AdSplashActivity straight away.
 */
package com.beldeno.ad.example;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldeno.ad.ad.SplashUtils;
import com.beldeno.ad.ad.activity.AdSplashActivity;
import com.beldeno.ad.utils.AdView;

/** The app's main page: content, a spacer and a native ad container, and the splash page. */
public class ExampleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout content = new LinearLayout(this);
        // The generated ids are the only way adjustAdHeight is told which children of root are the
        // content and the spacer.
        content.setId(View.generateViewId());
        TextView text = new TextView(this);
        text.setText("Content");
        content.addView(text);
        View spacer = new View(this);
        spacer.setId(View.generateViewId());
        FrameLayout adContainer = new FrameLayout(this);
        View nativeAd = new View(this);
        nativeAd.setBackgroundColor(Color.GRAY);
        adContainer.addView(nativeAd, new FrameLayout.LayoutParams(300, 150));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The spacer starts at 0 px with no weight; any height it gets comes from adjustAdHeight,
        // which AdViewTest shows setting it to the height left over.
        root.addView(spacer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        root.addView(adContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        new AdView().adjustAdHeight(this, root, spacer.getId(), content.getId(), adContainer);
        new SplashUtils().startTimerTask(this);
        // The splash page opens on every creation of this page; ExampleRun picks up this intent
        // with getNextStartedActivity.
        startActivity(new Intent(this, AdSplashActivity.class));
    }
}
