package app.display;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.midavio.ColorBook;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * The image loader and its option sets. Pages (assets://) are cached in memory; saved paintings
 * (file://) change with every save, so they are read afresh; the paint screen gets the page at its
 * own size, as the canvas colours it pixel by pixel.
 */
public class DisplayConfig {

    public static ImageLoader getImageLoader() {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The loader is initialised only on the first call, with defaults and the application as
        // context. Later calls return the same instance.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(ColorBook.getInstance()));
        }
        return imageLoader;
    }

    public static DisplayImageOptions getLocalLoadOptions(Drawable placeholder) {
        return placeholderOptions(placeholder).build();
    }

    public static DisplayImageOptions getRemoteLoadOptions() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).build();
    }

    public static DisplayImageOptions getListenerOptions() {
        // There is no scaling and pixels are 32-bit, so the page arrives at its own size with its
        // colours exact.
        return new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();
    }

    public static DisplayImageOptions getLocalDisplayOptions(Drawable placeholder) {
        // A reused view is cleared, so it never shows the previous image while the next one loads.
        return placeholderOptions(placeholder).resetViewBeforeLoading(true).build();
    }

    public static DisplayImageOptions getRemoteDisplayOptions() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).resetViewBeforeLoading(true).build();
    }

    public static DisplayImageOptions.Builder placeholderOptions(Drawable placeholder) {
        // One drawable stands in during the load, for an empty uri and after a failure.
        return new DisplayImageOptions.Builder().showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder).showImageOnFail(placeholder);
    }

    /** Display listener for the plain loads: the image is shown by the loader itself. */
    public static class LoadingListener extends SimpleImageLoadingListener {
    }
}
