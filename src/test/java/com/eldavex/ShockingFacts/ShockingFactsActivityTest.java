/*
 * Builds ShockingFactsActivity under Robolectric and checks what the user sees: the start page
 * behind a "Wait" progress dialog, a banner over the web view, an interstitial dialog after
 * fifteen seconds, and no interstitial while paused. JUnit makes a new instance for each test, so
 * each test gets its own controller, content root and captured loading dialog.
 */
package com.eldavex.ShockingFacts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShockingFactsActivityTest {
    /**
     * setup() takes the activity through create, start and resume and makes it visible.
     */
    private final ActivityController<ShockingFactsActivity> controller =
            Robolectric.buildActivity(ShockingFactsActivity.class).setup();
    private final ViewGroup content = controller.get().findViewById(android.R.id.content);
    /**
     * This dialog is captured before any looper time passes, so later tests can compare against it
     * to see whether a newer dialog opened.
     */
    private final Dialog loading = ShadowDialog.getLatestDialog();

    @Test
    public void showsStartPageBehindLoadingDialog() {
        WebView web = (WebView) content.getChildAt(0);
        assertEquals("file:///android_asset/www/index.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(loading.isShowing());
        assertEquals("Wait", shadowOf(loading).getTitle());
        assertEquals("Loading  ShockingFacts ...", shadowOf((AlertDialog) loading).getMessage());
        // Firing the client's page-finished callback is what dismisses the loading dialog.
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        assertFalse(loading.isShowing());
    }

    @Test
    public void bannerLoadsOverWebView() {
        TextView banner = (TextView) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
        assertTrue(banner.getText().toString().endsWith("BANNER_AD_UNIT_ID"));
    }

    @Test
    public void interstitialShowsFifteenSecondsAfterLoad() {
        // After 14.9 s the loading dialog is still the latest one, and the next 100 ms reaches 15
        // s, when a new dialog must be showing.
        idleMainLooper(14900, TimeUnit.MILLISECONDS);
        assertSame(loading, ShadowDialog.getLatestDialog());
        idleMainLooper(100, TimeUnit.MILLISECONDS);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad != loading && ad.isShowing());
    }

    @Test
    public void pausedActivityNeverShowsInterstitial() {
        // All 15 s pass while the activity is paused, and no dialog newer than the loading one may
        // appear even after it resumes.
        controller.pause();
        assertFalse(controller.get().isActivityVisible());
        idleMainLooper(15, TimeUnit.SECONDS);
        controller.resume();
        assertTrue(controller.get().isActivityVisible());
        assertSame(loading, ShadowDialog.getLatestDialog());
    }
}
