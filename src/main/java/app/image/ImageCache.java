/*
 * Shows an image from a local PNG copy when one exists, and otherwise from its original URL.
 * Copies sit in an app-named folder on external storage, built the same way as in SaveBitmapTask,
 * and are named by the URL's hashCode.
 */
package app.image;

import android.os.Environment;
import android.widget.ImageView;

import com.midavio.ColorBook;
import com.midavio.colorbook.R;

import java.io.File;

public class ImageCache {

    public static ImageCache instance;
    public String cacheDir;

    public ImageCache() {
        cacheDir = Environment.getExternalStorageDirectory().getPath()
                + "/" + ColorBook.getInstance().getString(R.string.app_name) + "/";
    }

    public static ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    public void display(ImageView view, final String url) {
        if (isCached(url)) {
            ImageLoaderUtil.loadImageWithOptions(view, "file://" + cacheDir + url.hashCode() + ".png");
        } else {
            ImageLoaderUtil.loadImage(view, url);
        }
    }

    public final boolean isCached(String path) {
        // String hashCode can be negative, so names such as -12345.png are possible.
        return new File(cacheDir + path.hashCode() + ".png").exists();
    }
}
