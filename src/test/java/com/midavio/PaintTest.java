/*
 * Robolectric tests of the painting screen on the square page described in the class comment.
 * Covered are palette taps, filling by tap, undo, redo and reset, the eyedropper, the
 * colour-picker dialog, double-tap zoom and pages that fail to load. tapPixel and pixel take
 * coordinates on the page bitmap, as the checks show. Expected colours follow from the square's
 * bounds: (5,5) and (119,119) lie in the white margin, which is one connected region around the
 * square, while (20,20) and (60,60) lie in the black square. floodFillStopsAtPixelsOfOtherColours
 * calls ColourImageView.fillColor directly on an int array, with no screen involved.
 */
package com.midavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TableRow;

import app.dialog.ProgressHelper;

import com.midavio.colorbook.R;
import com.midavio.fragment.CategoryFragment;
import com.midavio.fragment.ImagePaintFragment;
import com.midavio.photoview.ColourImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** square.png: a black square from 20 to 99 on a white page of 120 by 120. */
@RunWith(RobolectricTestRunner.class)
public class PaintTest extends AppTestBase {

    /**
     * URL of the test page. SaveShareTest reuses it and names the saved file by its hashCode.
     */
    public static final String SQUARE = "assets://חיות/square.png";

    /** Taps the palette button at row, column and gives its colour. */
    public static int choosePaletteColour(ImagePaintFragment paint, int row, int column) {
        // Each row of the palette table is a TableRow. The button's background ColorDrawable holds
        // the colour it stands for, and that colour is read after the click so callers can compare
        // it with the swatch and with pixels.
        View button = ((TableRow) paint.tlMsPaintColorTable.getChildAt(row)).getChildAt(column);
        button.performClick();
        return ((ColorDrawable) button.getBackground()).getColor();
    }

    /**
     * The swatch's drawable is a ColorDrawable, so its colour is what the fragment shows as the
     * current colour.
     */
    public static int swatch(ImagePaintFragment paint) {
        return ((ColorDrawable) paint.ivSelectedColor.getDrawable()).getColor();
    }

    /**
     * Clicks, then idles, so work posted by the click has run before the next check.
     */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void tapFillsTheRegionUnderItWithTheCurrentColour() throws Exception {
        start();
        ImagePaintFragment paint = openPage(SQUARE);
        // No progress dialog may remain once the page is open. The canvas bitmap must be mutable,
        // because writes such as Bitmap.setPixels throw on an immutable bitmap.
        assertNull(ProgressHelper.dialog);
        assertTrue(paint.civCanvas.getmBitmap().isMutable());
        int red = choosePaletteColour(paint, 0, 0);
        assertEquals(red, swatch(paint));

        // (5,5) is in the white margin, which wraps around the square, so one tap also colours
        // (119,119) at the far corner. The black square, from (20,20) inward, is another colour
        // and stays black.
        tapPixel(paint, 5, 5);
        assertEquals(red, pixel(paint, 5, 5));
        assertEquals(red, pixel(paint, 119, 119));
        assertEquals(Color.BLACK, pixel(paint, 60, 60));
        assertEquals(Color.BLACK, pixel(paint, 20, 20));
    }

    @Test
    public void floodFillStopsAtPixelsOfOtherColours() {
        int w = Color.WHITE, b = Color.BLACK;
        // A black wall at column 2, with a gap only at a corner: the fill does not pass diagonally.
        int[] pixels = {
                w, w, b, w,
                w, w, b, w,
                w, b, w, w};
        // With width 4 and height 3, an index is row * 4 + column. The checks expect red at 0, 5
        // and 8, reached through side neighbours. They expect white at 10, which touches 5 only at
        // a corner, and at 3, beyond the wall.
        ColourImageView.fillColor(null, pixels, 4, 3, w, Color.RED, 0, 0);
        assertEquals(Color.RED, pixels[0]);
        assertEquals(Color.RED, pixels[5]);
        assertEquals(Color.RED, pixels[8]);
        assertEquals(w, pixels[3]);
        assertEquals(w, pixels[10]);
        assertEquals(b, pixels[2]);

        int[] same = {w, w};
        // Filling white with white must return and must change nothing.
        ColourImageView.fillColor(null, same, 2, 1, w, w, 0, 0);
        assertEquals(w, same[1]);
    }

    @Test
    public void undoRedoAndReset() throws Exception {
        start();
        ImagePaintFragment paint = openPage(SQUARE);
        // Two fills make two steps to undo: the margin in red, then the square in the colour at
        // row 0, column 4.
        int red = choosePaletteColour(paint, 0, 0);
        tapPixel(paint, 5, 5);
        int blue = choosePaletteColour(paint, 0, 4);
        tapPixel(paint, 60, 60);

        // Undo takes fills back one at a time, newest first: the square returns to black, then the
        // margin to white. Redo replays them in their original order.
        click(paint.tvUndo);
        assertEquals(Color.BLACK, pixel(paint, 60, 60));
        assertEquals(red, pixel(paint, 5, 5));
        click(paint.tvUndo);
        assertEquals(Color.WHITE, pixel(paint, 5, 5));
        click(paint.tvRedo);
        assertEquals(red, pixel(paint, 5, 5));
        assertEquals(Color.BLACK, pixel(paint, 60, 60));
        click(paint.tvRedo);
        assertEquals(blue, pixel(paint, 60, 60));
        // After redo, the bitmap the view draws must be the very object it edits, so later fills
        // show on screen.
        assertSame(paint.civCanvas.getmBitmap(), ((BitmapDrawable) paint.civCanvas.getDrawable()).getBitmap());

        // Reset is awaited until the canvas has a bitmap again. The page is then unpainted with
        // empty history, so undo has nothing to take back and (5,5) stays white.
        click(paint.tvReset);
        waitFor(() -> paint.civCanvas.getmBitmap() != null);
        assertEquals(Color.WHITE, pixel(paint, 5, 5));
        assertEquals(Color.BLACK, pixel(paint, 60, 60));
        assertTrue(ColourImageView.getHistory(paint.civCanvas).isEmpty());
        click(paint.tvUndo);
        assertEquals(Color.WHITE, pixel(paint, 5, 5));
    }

    @Test
    public void eyedropperTakesTheTappedColourAndFillsNothing() throws Exception {
        start();
        ImagePaintFragment paint = openPage(SQUARE);
        choosePaletteColour(paint, 0, 0);
        // The eyedropper's state shows in the top compound drawable, which is index 1 of
        // getCompoundDrawables (left, top, right, bottom). Its resource switches between the
        // selected and plain icons.
        click(paint.tvPickColor);
        assertEquals(R.drawable.ic_pick_color_selected,
                shadowOf(paint.tvPickColor.getCompoundDrawables()[1]).getCreatedFromResId());

        // While the eyedropper is on, a tap on the black square makes black the swatch and the
        // fill colour. It paints nothing: the square stays black and the margin stays white.
        tapPixel(paint, 60, 60);
        assertEquals(Color.BLACK, swatch(paint));
        assertEquals(Color.BLACK, ColourImageView.getFillColor(paint.civCanvas));
        assertEquals(Color.BLACK, pixel(paint, 60, 60));
        assertEquals(Color.WHITE, pixel(paint, 5, 5));

        // A second press turns the eyedropper off, after which a tap fills again.
        click(paint.tvPickColor);
        assertEquals(R.drawable.ic_pick_color,
                shadowOf(paint.tvPickColor.getCompoundDrawables()[1]).getCreatedFromResId());
        int green = choosePaletteColour(paint, 0, 3);
        tapPixel(paint, 5, 5);
        assertEquals(green, pixel(paint, 5, 5));
    }

    @Test
    public void paletteButtonsAreSquareAndTheColourIsKeptForTheNextPage() throws Exception {
        start();
        ImagePaintFragment first = openPage(SQUARE);
        // One more idle lets layout run, so each button has its measured size before width and
        // height are compared.
        idle();
        for (int row = 0; row < first.tlMsPaintColorTable.getChildCount(); row++) {
            TableRow buttons = (TableRow) first.tlMsPaintColorTable.getChildAt(row);
            for (int column = 0; column < buttons.getChildCount(); column++) {
                View button = buttons.getChildAt(column);
                assertTrue(button.getWidth() > 0);
                assertEquals(button.getWidth(), button.getHeight());
            }
        }
        int green = choosePaletteColour(first, 0, 3);
        // Popping the paint screen returns to the category screen. The next page must start with
        // the colour chosen here, in both the swatch and the fill colour.
        activity.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(current() instanceof CategoryFragment);

        ImagePaintFragment second = openPage("assets://צורות/triangle.png");
        assertEquals(green, swatch(second));
        assertEquals(green, ColourImageView.getFillColor(second.civCanvas));
    }

    @Test
    public void colourPickerResultBecomesTheCurrentColour() throws Exception {
        start();
        ImagePaintFragment paint = openPage(SQUARE);
        // The lens icon opens the colour-picker dialog. Its SeekBars are found by walking the
        // dialog's view tree rather than by id.
        click(paint.getView().findViewById(R.id.iv_color_lens));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        List<SeekBar> bars = new ArrayList<>();
        collectSeekBars(dialog.getWindow().getDecorView(), bars);
        assertEquals(4, bars.size());
        // The bars are taken in tree order as alpha, red, green and blue. So 128, 10, 200 and 30
        // must give Color.argb(128, 10, 200, 30) once the positive button is pressed.
        int[] argb = {128, 10, 200, 30};
        for (int i = 0; i < 4; i++) {
            bars.get(i).setProgress(argb[i]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        int chosen = Color.argb(128, 10, 200, 30);
        assertEquals(chosen, swatch(paint));
        assertEquals(chosen, ColourImageView.getFillColor(paint.civCanvas));
        // The chosen colour must also be stored in the fragment's preferences under
        // SELECTED_COLOR.
        assertEquals(chosen, paint.preferences.getInt("SELECTED_COLOR"));
    }

    /**
     * Walks the views depth-first. A SeekBar is added and not searched further, a ViewGroup is
     * searched child by child in order, and any other view is skipped, so the list follows layout
     * order.
     */
    public static void collectSeekBars(View view, List<SeekBar> bars) {
        if (view instanceof SeekBar) {
            bars.add((SeekBar) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectSeekBars(((ViewGroup) view).getChildAt(i), bars);
            }
        }
    }

    /**
     * Sends two down-up pairs at the same point, timed from one uptime base. The 90 ms gap between
     * the first up and the second down sits inside the platform's double-tap window. The main
     * looper then advances 400 ms, so delayed work such as tap timeouts and any zoom animation can
     * run before the checks.
     */
    public static void doubleTap(ImagePaintFragment paint, float[] point) {
        long now = SystemClock.uptimeMillis();
        touch(paint.civCanvas, MotionEvent.ACTION_DOWN, now, point);
        touch(paint.civCanvas, MotionEvent.ACTION_UP, now + 30, point);
        touch(paint.civCanvas, MotionEvent.ACTION_DOWN, now + 120, point);
        touch(paint.civCanvas, MotionEvent.ACTION_UP, now + 150, point);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void doubleTapCyclesTheZoomAndATapWhileZoomedFillsThePixelUnderIt() throws Exception {
        start();
        ImagePaintFragment paint = openPage(SQUARE);
        // The display width at scale 1, which the zoomed width is compared against.
        float width = paint.canvasAttacher.getDisplayRect().width();
        float[] corner = screenPoint(paint, 22, 22);

        // Successive double taps step the scale 1, 2, 4 and back to 1, zooming about the tap
        // point. The fourth double tap leaves the scale at 2 for the fill below.
        doubleTap(paint, corner);
        assertEquals(2f, paint.canvasAttacher.getScale(), 0.001f);
        assertEquals(2 * width, paint.canvasAttacher.getDisplayRect().width(), 0.5f);
        // The page pixel under the tap point stays under it.
        assertEquals(corner[0], screenPoint(paint, 22, 22)[0], 1f);
        doubleTap(paint, corner);
        assertEquals(4f, paint.canvasAttacher.getScale(), 0.001f);
        doubleTap(paint, corner);
        assertEquals(1f, paint.canvasAttacher.getScale(), 0.001f);
        doubleTap(paint, corner);

        int red = choosePaletteColour(paint, 0, 0);
        // At scale 2, page pixel (21,60) lies just inside the square's left edge. The fill must
        // turn the whole square red, including (60,60), while (18,60) in the margin stays white.
        // This proves the tap was mapped through the zoom to the right pixel.
        tapPixel(paint, 21, 60);
        assertEquals(red, pixel(paint, 60, 60));
        assertEquals(Color.WHITE, pixel(paint, 18, 60));
    }

    @Test
    public void pageThatFailsToLoadOrIsMissingLeaves() throws Exception {
        start();
        // A page URL with no matching asset must show the loading error and pop the paint screen,
        // leaving an empty back stack and no progress dialog.
        openPage("assets://nowhere/none.png");
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.error_image_loading_failed)));
        assertTrue(current() instanceof CategoryFragment);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertNull(ProgressHelper.dialog);

        // Opened without a page at all, it leaves as well.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_main_container, new ImagePaintFragment()).addToBackStack(null).commit();
        // commit() is asynchronous, so idling runs the transaction. A fragment without arguments
        // must then leave on its own, back to the category screen with an empty back stack.
        idle();
        assertTrue(current() instanceof CategoryFragment);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
