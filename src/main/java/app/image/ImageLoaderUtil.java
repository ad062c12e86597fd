/*
 * Wraps Universal Image Loader calls for ImageViews. loadImage and loadImageWithOptions pick
 * DisplayConfig options by whether the URI is local or remote, giving local images a white
 * placeholder; they differ only in which pair of options they use. loadImageWithListener skips
 * that choice and uses the caller's callback.
 */
package app.image;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.display.DisplayConfig;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoaderUtil {

    /**
     * A new ColorDrawable is made on each call.
     */
    public static Drawable blankDrawable() {
        return new ColorDrawable(Color.WHITE);// 白色空白占位
    }

    public static void loadImage(ImageView imageView, String uri) {
        ImageLoader engine;
        DisplayImageOptions options;
        ImageLoadingListener listener;
        if (uri.contains("file://") || uri.contains("drawable://")) {
            engine = DisplayConfig.getImageLoader();
            options = DisplayConfig.getLocalLoadOptions(blankDrawable());
            listener = new DisplayConfig.LoadingListener();
        } else {
            engine = DisplayConfig.getImageLoader();
            options = DisplayConfig.getRemoteLoadOptions();
            listener = new DisplayConfig.LoadingListener();
        }

        engine.displayImage(uri, imageView, options, listener);
    }

    public static void loadImageWithListener(ImageView imageView, String uri, ImageLoadingListener callback) {
        DisplayConfig.getImageLoader().displayImage(uri, imageView, DisplayConfig.getListenerOptions(), callback);
    }

    public static void loadImageWithOptions(ImageView imageView, String uri) {
        ImageLoader engine;
        DisplayImageOptions options;
        ImageLoadingListener listener;

        if (uri.contains("file://") || uri.contains("drawable://")) {
            engine = DisplayConfig.getImageLoader();
            options = DisplayConfig.getLocalDisplayOptions(blankDrawable());
            listener = new DisplayConfig.LoadingListener();
        } else {
            engine = DisplayConfig.getImageLoader();
            options = DisplayConfig.getRemoteDisplayOptions();
            listener = new DisplayConfig.LoadingListener();
        }

        engine.displayImage(uri, imageView, options, listener);
    }
}
