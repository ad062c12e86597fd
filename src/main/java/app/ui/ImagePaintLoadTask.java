package app.ui;

import android.os.AsyncTask;

import app.display.DisplayConfig;
import app.image.ImageLoaderUtil;

import com.midavio.fragment.ImagePaintFragment;

/**
 * Opens the paint screen's page: the image loader is made ready off the main thread, then the page
 * at imagePath is loaded into the canvas.
 */
public class ImagePaintLoadTask extends AsyncTask {
    public final ImagePaintFragment fragment;

    public ImagePaintLoadTask(ImagePaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object doInBackground(Object[] params) {
        // The loader may be initialised here on first use, which keeps that work off the main
        // thread.
        return DisplayConfig.getImageLoader();
    }

    @Override
    public void onPostExecute(Object o) {
        // This runs on the main thread after doInBackground, so the page load never meets an
        // uninitialised loader.
        ImageLoaderUtil.loadImageWithListener(fragment.civCanvas, fragment.imagePath, new ImagePaintLoadListener(this));
    }
}
