package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import app.dialog.ProgressHelper;
import app.gesture.CanvasBitmap;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import com.midavio.colorbook.R;
import com.midavio.fragment.ImagePaintFragment;

/**
 * Loads the paint image; on success restores a saved image if any, otherwise records the source
 * hash.
 */
public class ImagePaintLoadListener implements ImageLoadingListener {
    public final ImagePaintHolder holder;

    public ImagePaintLoadListener(ImagePaintHolder holder) {
        this.holder = holder;
    }

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // The canvas bitmap is set first so a saved image can be drawn onto it.
        ImagePaintFragment.setCanvasBitmap(this.holder.fragment, new CanvasBitmap(this.holder.fragment.civCanvas, bitmap));
        if (ImagePaintFragment.getSavedImage(this.holder.fragment) != null) {
            this.holder.fragment.civCanvas.setImageBT(ImagePaintFragment.getSavedImage(this.holder.fragment));
        } else {
            // With no saved image, the hash of the image source is stored for the fresh image.
            ImagePaintFragment.setImageHash(this.holder.fragment, ImagePaintFragment.getImageSource(this.holder.fragment).hashCode());
        }
        // The progress indicator is hidden on every outcome: success, failure and cancel.
        ProgressHelper.HideProgressDialog();
    }

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		ProgressHelper.HideProgressDialog();
		this.holder.fragment.showError(this.holder.fragment.getString(R.string.error_image_loading_failed));
		// Failure and cancel both show the error and leave this screen by popping the back stack
		// at once.
		ImagePaintFragment.fragmentManagerOf(this.holder.fragment).popBackStackImmediate();
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
        ProgressHelper.HideProgressDialog();
        this.holder.fragment.showError(this.holder.fragment.getString(R.string.error_image_loading_failed));
        ImagePaintFragment.fragmentManagerOf(this.holder.fragment).popBackStackImmediate();
    }
}
