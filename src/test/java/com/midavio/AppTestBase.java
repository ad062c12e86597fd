package com.midavio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ProgressHelper;
import app.gesture.FillStatus;
import app.image.ImageCache;

import com.midavio.activities.MainActivity;
import com.midavio.colorbook.R;
import com.midavio.fragment.CategoryFragment;
import com.midavio.fragment.ImageListFragment;
import com.midavio.fragment.ImagePaintFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does and waits for its background work. */
public abstract class AppTestBase {

    public MainActivity activity;

    @Before
    public void resetSingletons() {
        // Static state outlives a test, so each test starts with no cache, no dialog and no fill
        // running.
        ImageCache.instance = null;
        ProgressHelper.dialog = null;
        FillStatus.filling = false;
    }

    @After
    public void stopImageLoader() {
        if (ImageLoader.getInstance().isInited()) {
            // The loader is a process-wide singleton. Destroying it lets the next test's
            // getImageLoader initialise it afresh.
            ImageLoader.getInstance().destroy();
        }
    }

    /** The launcher activity named by the manifest, started with its application. */
    public MainActivity start() throws Exception {
        // This starts whatever the manifest names as launcher, which must still be a MainActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        activity = (MainActivity) Robolectric.buildActivity(launcher.asSubclass(MainActivity.class), launch).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, the loader's and tasks' threads meanwhile. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The test fails after ten seconds of waiting.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            // The sleep gives the loader's and the tasks' own threads time to run between looper
            // passes.
            Thread.sleep(10);
        }
    }

    public Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
    }

    /** Opens the paint screen on a page, as a tap in the grid does, and waits for the canvas. */
    public ImagePaintFragment openPage(String url) throws Exception {
        Bundle args = new Bundle();
        args.putString("images", url);
        ImagePaintFragment fragment = new ImagePaintFragment();
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_main_container, fragment).addToBackStack(null).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        // The wait also ends if the fragment is no longer current, so a screen that leaves at once
        // cannot hang the test.
        waitFor(() -> fragment.canvasAttacher != null || current() != fragment);
        return fragment;
    }

    /** Where a pixel of the canvas bitmap stands on the screen now. */
    public static float[] screenPoint(ImagePaintFragment paint, int x, int y) {
        RectF rect = paint.canvasAttacher.getDisplayRect();
        Bitmap bitmap = paint.civCanvas.getmBitmap();
        // This aims at the pixel's centre. With a 100-px-wide bitmap shown 200 px wide from left
        // 0, x 10 lands at 21.
        return new float[]{rect.left + (x + 0.5f) * rect.width() / bitmap.getWidth(),
                rect.top + (y + 0.5f) * rect.height() / bitmap.getHeight()};
    }

    public static void touch(View view, int action, long time, float[] point) {
        MotionEvent event = MotionEvent.obtain(time, time, action, point[0], point[1], 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A single tap on a pixel of the page; waits for the tap to be confirmed and any fill to end. */
    public static void tapPixel(ImagePaintFragment paint, int x, int y) throws InterruptedException {
        float[] point = screenPoint(paint, x, y);
        long now = SystemClock.uptimeMillis();
        touch(paint.civCanvas, MotionEvent.ACTION_DOWN, now, point);
        // Up 50 ms after down makes a tap, not a long press.
        touch(paint.civCanvas, MotionEvent.ACTION_UP, now + 50, point);
        // Moving the clock past the double-tap timeout lets the detector confirm the single tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitFor(() -> !FillStatus.filling);
    }

    public static int pixel(ImagePaintFragment paint, int x, int y) {
        return paint.civCanvas.getmBitmap().getPixel(x, y);
    }

    /** The grid the pager shows for a tab (after a return to the screen, the one kept from before). */
    public ImageListFragment page(int tab) {
        CategoryFragment screen = (CategoryFragment) current();
        for (Fragment fragment : screen.getChildFragmentManager().getFragments()) {
            // The grid is found by category, not by tab index. Null is returned if that tab's grid
            // has not been made.
            if (screen.categories.get(tab).equals(((ImageListFragment) fragment).category)) {
                return (ImageListFragment) fragment;
            }
        }
        return null;
    }

    public ImageView cell(ImageListFragment list, int position) {
        RecyclerView.ViewHolder holder = list.rvImages.findViewHolderForAdapterPosition(position);
        // holder is null when that position has not been laid out.
        return holder.itemView.findViewById(R.id.iv_image);
    }
}
