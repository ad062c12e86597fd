package com.midavio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.dialog.ProgressHelper;
import app.gesture.FillStatus;
import app.image.ImageCache;

import com.midavio.activities.MainActivity;
import com.midavio.colorbook.R;
import com.midavio.fragment.ImagePaintFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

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
        ImageCache.instance = null;
        ProgressHelper.dialog = null;
        FillStatus.filling = false;
    }

    @After
    public void stopImageLoader() {
        ImageLoader.getInstance().destroy();
    }

    /** The launcher activity named by the manifest, started with its application. */
    public MainActivity start() throws Exception {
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
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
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
        waitFor(() -> fragment.canvasBitmap != null || current() != fragment);
        return fragment;
    }
}
