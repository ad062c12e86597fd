/*
 * Receives image loader callbacks for ImagePaintFragment. A loaded bitmap becomes the canvas
 * through a new CanvasAttacher, while a failed or cancelled load shows the same error message and
 * leaves the screen.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import app.gesture.CanvasAttacher;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import com.midavio.colorbook.R;
import com.midavio.fragment.ImagePaintFragment;

public class ImageLoadListener implements ImageLoadingListener {
    public final ImagePaintFragment fragment;

    public ImageLoadListener(ImagePaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // The attacher is given the fragment's canvas view and the decoded bitmap.
        ImagePaintFragment.setCanvasAttacher(this.fragment, new CanvasAttacher(this.fragment.civCanvas, bitmap));
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.fragment.showMessage(this.fragment.getString(R.string.error_image_loading_failed));
        // popBackStackImmediate runs the pop synchronously, so it completes before this callback
        // returns.
        ImagePaintFragment.fragmentManagerOf(this.fragment).popBackStackImmediate();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        // A cancelled load is handled exactly like a failed one.
        this.fragment.showMessage(this.fragment.getString(R.string.error_image_loading_failed));
        ImagePaintFragment.fragmentManagerOf(this.fragment).popBackStackImmediate();
    }
}
