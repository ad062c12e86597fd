/*
 * Robolectric tests of browsing one category's pages. Each test calls start(), takes an
 * ImageListFragment from page(), and checks its list, empty view or toast, and what a tap opens.
 * Thumbnails load asynchronously, so pixel checks wait until the cell holds a BitmapDrawable
 * before sampling its centre. The last test writes a red PNG into the ColorBook folder before
 * start(), named by the page URL's hashCode. The list must then show that painting in place of the
 * page.
 */
package com.midavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;


import com.midavio.colorbook.R;
import com.midavio.fragment.ImageListFragment;
import com.midavio.fragment.ImagePaintFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends AppTestBase {

    /**
     * Samples the pixel at half the bitmap's width and height. For the square page that falls
     * inside the black square at any thumbnail scale, so an unpainted square reads black. The cast
     * is unchecked, so callers first wait until the drawable is a BitmapDrawable.
     */
    public static int centreColour(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void categoryListsItsPagesAndATapOpensThatPageForPainting() throws Exception {
        start();
        ImageListFragment animals = page(0);
        assertEquals(View.VISIBLE, animals.rvImages.getVisibility());
        assertEquals(2, animals.rvImages.getAdapter().getItemCount());
        waitFor(() -> cell(animals, 0).getDrawable() instanceof BitmapDrawable);
        assertEquals(Color.BLACK, centreColour(cell(animals, 0)));

        // Refresh is driven by hand: the spinner is set as a swipe would set it. onRefresh must
        // then clear it and leave the same two items.
        animals.srlImages.setRefreshing(true);
        animals.onRefresh();
        assertFalse(animals.srlImages.isRefreshing());
        assertEquals(2, animals.rvImages.getAdapter().getItemCount());
        idle();

        // The second cell is the square page. Its URL must reach the paint fragment as the
        // "images" argument, and the single back-stack entry lets Back return to the list.
        cell(animals, 1).performClick();
        idle();
        ImagePaintFragment paint = (ImagePaintFragment) current();
        assertEquals("assets://חיות/square.png", paint.getArguments().getString("images"));
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        // A non-null canvasAttacher is what this test takes as the sign that the page has finished
        // loading, so the test does not end mid-load.
        waitFor(() -> paint.canvasAttacher != null);
    }

    @Test
    public void emptyCategoryShowsTheEmptyView() throws Exception {
        start();
        ImageListFragment mandalas = page(1);
        assertEquals(View.GONE, mandalas.rvImages.getVisibility());
        assertEquals(View.VISIBLE, mandalas.llEmptyView.getVisibility());
        assertEquals(activity.getString(R.string.message_no_category_images, "מנדלות"),
                mandalas.tvEmptyViewMessage.getText().toString());
    }

    @Test
    public void pageWithoutCategoryShowsCategoryNotFound() throws Exception {
        start();
        // A fragment built without arguments has no category. It must show the not-found toast and
        // the empty view, with the message text hidden.
        ImageListFragment none = new ImageListFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_main_container, none).commitNow();
        assertEquals(activity.getString(R.string.error_category_not_found), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, none.llEmptyView.getVisibility());
        assertEquals(View.GONE, none.tvEmptyViewMessage.getVisibility());
    }

    @Test
    public void savedPaintingIsShownInPlaceOfItsPage() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "ColorBook");
        folder.mkdirs();
        Bitmap painting = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        painting.eraseColor(Color.RED);
        // The file name is the page URL's String.hashCode() plus ".png", the same rule
        // SaveShareTest.savedFile uses, so this painting belongs to cell 1.
        try (FileOutputStream out = new FileOutputStream(new File(folder, "assets://חיות/square.png".hashCode() + ".png"))) {
            painting.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        start();
        ImageListFragment animals = page(0);
        waitFor(() -> cell(animals, 1).getDrawable() instanceof BitmapDrawable
                && cell(animals, 0).getDrawable() instanceof BitmapDrawable);
        // Cell 1 shows the saved red painting. Cell 0 has no saved file and still shows its own
        // black centre.
        assertEquals(Color.RED, centreColour(cell(animals, 1)));
        assertEquals(Color.BLACK, centreColour(cell(animals, 0)));
    }
}
