/*
 * Robolectric tests of what happens to a painting when the paint screen saves it, shares it or is
 * left. They also cover the exit count that decides when an interstitial ad is shown. The saved
 * file lives in the ColorBook folder on external storage, named by the page URL's hashCode, and
 * the tests read it back with BitmapFactory. Saving runs while ProgressHelper.dialog is set, so
 * tests wait for that field to become null before checking toasts and files. The exit count is
 * read from the app's preferences under BACK_PRESS_COUNT_INTERSTITIAL_AD.
 */
package com.midavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;

import app.dialog.ProgressHelper;

import com.midavio.activities.MainActivity;
import com.midavio.colorbook.R;
import com.midavio.fragment.CategoryFragment;
import com.midavio.fragment.ImagePaintFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest extends AppTestBase {

    public static final String SQUARE = PaintTest.SQUARE;

    public static File savedFile() {
        // Same naming rule as in BrowseTest. String.hashCode can be negative, in which case the
        // name starts with a minus sign.
        return new File(Environment.getExternalStorageDirectory(), "ColorBook/" + SQUARE.hashCode() + ".png");
    }

    /**
     * Fills the white margin with the palette's first colour, so (5,5) differs from the unpainted
     * page.
     */
    public ImagePaintFragment paintRed() throws Exception {
        ImagePaintFragment paint = openPage(SQUARE);
        PaintTest.choosePaletteColour(paint, 0, 0);
        tapPixel(paint, 5, 5);
        return paint;
    }

    public void leave() throws InterruptedException {
        // Back is what saves on leaving. Waiting for the category screen covers the save and any
        // ad shown before the screen goes.
        activity.onBackPressed();
        waitFor(() -> current() instanceof CategoryFragment);
    }

    public int exitCount() {
        // This is the same preference store that interstitialNotLoadedWhenDueShowsOnALaterExit
        // writes directly.
        return ColorBook.getInstance().getComponent().getPrefs().getInt("BACK_PRESS_COUNT_INTERSTITIAL_AD");
    }

    @Test
    public void paintingLeftIsBackWhenThePageOpensAgain() throws Exception {
        start();
        int red = pixel(paintRed(), 5, 5);
        leave();
        assertTrue(savedFile().exists());
        assertEquals(red, BitmapFactory.decodeFile(savedFile().getPath()).getPixel(5, 5));

        // After leaving, cell 1 of the first category shows the saved file. Sampling at 1/24 of
        // its size lands in the margin at any scale, just as 5 of 120 does on the page.
        waitFor(() -> cell(page(0), 1).getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) cell(page(0), 1).getDrawable()).getBitmap();
        assertEquals(red, shown.getPixel(shown.getWidth() / 24, shown.getHeight() / 24));

        // Reopening loads the saved painting rather than the blank page: the margin is red and the
        // square is still black.
        ImagePaintFragment again = openPage(SQUARE);
        assertEquals(red, pixel(again, 5, 5));
        assertEquals(Color.BLACK, pixel(again, 60, 60));
    }

    @Test
    public void saveWritesThePngUnderThePagesHash() throws Exception {
        start();
        ImagePaintFragment paint = paintRed();
        PaintTest.click(paint.tvSave);
        // A successful save shows its path in a toast and writes the current pixels. Unlike
        // leaving, it keeps the same paint screen open.
        waitFor(() -> ProgressHelper.dialog == null);
        assertEquals(activity.getString(R.string.message_image_save_success, savedFile().getPath()),
                ShadowToast.getTextOfLatestToast());
        assertEquals(pixel(paint, 5, 5), BitmapFactory.decodeFile(savedFile().getPath()).getPixel(5, 5));
        assertSame(paint, current());
    }

    @Test
    public void failedSaveKeepsTheScreenOpen() throws Exception {
        start();
        ImagePaintFragment paint = paintRed();
        // A file where the folder should be: nothing can be written.
        assertTrue(savedFile().getParentFile().createNewFile());
        activity.onBackPressed();
        waitFor(() -> ProgressHelper.dialog == null);
        assertEquals(activity.getString(R.string.error_image_save_fail), ShadowToast.getTextOfLatestToast());
        assertSame(paint, current());
        assertFalse(paint.exiting);
    }

    @Test
    public void shareSavesThenOffersThePngToOtherApps() throws Exception {
        start();
        ImagePaintFragment paint = paintRed();
        PaintTest.click(paint.tvShare);
        waitFor(() -> ProgressHelper.dialog == null);
        // Share first saves the file. It then starts a chooser around an ACTION_SEND of image/png,
        // whose stream is a content URI from the app's FileProvider authority that ends in the
        // saved file's name.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        assertEquals("com.midavio.colorbook.fileprovider", image.getAuthority());
        assertTrue(image.getPath().endsWith("/ColorBook/" + savedFile().getName()));
        assertEquals(pixel(paint, 5, 5), BitmapFactory.decodeFile(savedFile().getPath()).getPixel(5, 5));
    }

    @Test
    public void interstitialShowsOnTheFourthExitAndTheScreenLeavesWhenItCloses() throws Exception {
        start();
        // The first three exits only count, reaching 1, 2 and 3.
        for (int exit = 1; exit <= 3; exit++) {
            openPage(SQUARE);
            leave();
            assertEquals(exit, exitCount());
        }
        openPage(SQUARE);
        // The fourth exit is due an ad and the ad is loaded. leave() waits through the ad until
        // the screen goes, and the painting is still saved.
        assertTrue(activity.adManager.getInterstitialAd().isLoaded());
        leave();
        // The count went back to 0 for the ad, then the exit after it closed counted once.
        assertEquals(1, exitCount());
        assertTrue(savedFile().exists());
    }

    @Test
    public void interstitialNotLoadedWhenDueShowsOnALaterExit() throws Exception {
        start();
        // Starting from 3 with no loaded ad, the due exit is only counted, reaching 4. Once the ad
        // is loaded, the next exit shows it and ends at 1, as in the test before.
        ColorBook.getInstance().getComponent().getPrefs().putInt("BACK_PRESS_COUNT_INTERSTITIAL_AD", 3);
        activity.adManager.getInterstitialAd().loaded = false;
        openPage(SQUARE);
        leave();
        assertEquals(4, exitCount());

        activity.adManager.getInterstitialAd().loadAd();
        openPage(SQUARE);
        leave();
        assertEquals(1, exitCount());
    }

    @Test
    public void exitsAreNotCountedOnceAdsAreRemoved() throws Exception {
        start();
        // After the purchase is recorded, ads are removed. Leaving must then neither count the
        // exit nor leave a progress dialog behind.
        activity.billingClient.recordPurchase(MainActivity.REMOVE_ADS);
        assertTrue(activity.areAdsRemoved());
        openPage(SQUARE);
        leave();
        assertEquals(0, exitCount());
        assertNull(ProgressHelper.dialog);
    }
}
