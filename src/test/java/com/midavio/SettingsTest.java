/*
 * Robolectric tests of the settings screen, opened from the category screen's settings icon. Each
 * row is clicked, and the Intent it starts is read back from the activity's shadow. Further tests
 * cover a failed short link and the remove-ads purchase. nextStarted removes one started Intent
 * per call and returns null once none remain. A trailing null check therefore proves a click
 * started no Intent beyond those already read.
 */
package com.midavio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.midavio.activities.MainActivity;
import com.midavio.colorbook.R;
import com.midavio.fragment.CategoryFragment;
import com.midavio.fragment.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {

    /**
     * The store page that the rate row must open and that the fallback share text must carry.
     */
    public static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.midavio.colorbook";

    public SettingsFragment openSettings() throws Exception {
        start();
        PaintTest.click(activity.findViewById(R.id.iv_setting));
        return (SettingsFragment) current();
    }

    public Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareAppOpensOneShareWithTheShortLink() throws Exception {
        SettingsFragment settings = openSettings();
        PaintTest.click(settings.tvShareApp);

        Intent shortLink = nextStarted();
        assertEquals(Intent.ACTION_SEND, shortLink.getAction());
        String text = shortLink.getStringExtra(Intent.EXTRA_TEXT);
        // Passing text as the assertion message shows the actual share text if the pattern fails.
        // The link's last part must be lower-case letters and digits.
        assertTrue(text, text.matches("Colour pages with ColorBook: https://links\\.example/[0-9a-z]+"));
        // The short-link share goes out directly as a single Intent, not through a chooser, unlike
        // the fallback.
        assertNull(nextStarted());
    }

    @Test
    public void eachRowStartsItsIntentAndTheArrowGoesBack() throws Exception {
        SettingsFragment settings = openSettings();
        PaintTest.click(settings.tvRateApp);
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_PAGE, rate.getDataString());

        PaintTest.click(settings.tvFeedback);
        // Feedback is wrapped in a chooser, so the email Intent is read from the chooser's
        // EXTRA_INTENT.
        Intent feedback = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"feedback@mail.example"}, feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("ColorBook feedback", feedback.getStringExtra(Intent.EXTRA_SUBJECT));

        // The terms row and the privacy row must both open the same policy page.
        for (View row : new View[]{settings.tvTermsConditions, settings.tvPrivacyPolicy}) {
            PaintTest.click(row);
            Intent policy = nextStarted();
            assertEquals(Intent.ACTION_VIEW, policy.getAction());
            assertEquals("http://privacy.example/privacy_policy_colorbook.html", policy.getDataString());
        }

        // The toolbar's last child is taken as its navigation arrow. Clicking it must return to
        // the category screen.
        settings.toolbarSettings.getChildAt(settings.toolbarSettings.getChildCount() - 1).performClick();
        idle();
        assertTrue(current() instanceof CategoryFragment);
    }

    @Test
    public void shortLinkFailureShowsAnErrorAndSharesTheStorePageInstead() throws Exception {
        SettingsFragment settings = openSettings();
        // With no active network the short link cannot be made. The app must show the error toast
        // and share the store page through a chooser instead.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PaintTest.click(settings.tvShareApp);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.message_share_app, STORE_PAGE), share.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(nextStarted());
        assertEquals("Error creating short link.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removeAdsStaysUnpaidUntilThePurchaseIsMade() throws Exception {
        SettingsFragment settings = openSettings();
        // Tapping the row only starts the purchase. Until recordPurchase runs, ads stay on and the
        // row stays visible.
        PaintTest.click(settings.tvRemoveAds);
        assertFalse(activity.areAdsRemoved());
        assertEquals(View.VISIBLE, settings.tvRemoveAds.getVisibility());

        activity.billingClient.recordPurchase(MainActivity.REMOVE_ADS);
        assertTrue(activity.areAdsRemoved());
        assertEquals(View.GONE, settings.tvRemoveAds.getVisibility());

        // A freshly opened settings screen must also reflect the purchase and hide the row from
        // the start.
        activity.getSupportFragmentManager().popBackStackImmediate();
        PaintTest.click(activity.findViewById(R.id.iv_setting));
        assertEquals(View.GONE, ((SettingsFragment) current()).tvRemoveAds.getVisibility());
    }
}
