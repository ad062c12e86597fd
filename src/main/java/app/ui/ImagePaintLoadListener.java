/*
 * Handles loader callbacks for a paint load task and reaches the fragment through task.fragment.
 * On success it always installs a CanvasAttacher first, so the canvas exists before either branch
 * applies a bitmap, then closes the progress dialog. On failure or cancellation it closes the
 * dialog, shows an error and pops the back stack.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import app.dialog.ProgressHelper;
import app.gesture.CanvasAttacher;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import com.midavio.colorbook.R;
import com.midavio.fragment.ImagePaintFragment;

/**
 * Loads the paint image; on success restores the bitmap kept from before if any, otherwise opens
 * the painting saved for the page.
 */
public class ImagePaintLoadListener implements ImageLoadingListener {
    /**
     * Only task.fragment is read; the task supplies the fragment that every callback updates.
     */
    public final ImagePaintLoadTask task;

    public ImagePaintLoadListener(ImagePaintLoadTask task) {
        this.task = task;
    }

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        ImagePaintFragment.setCanvasAttacher(this.task.fragment, new CanvasAttacher(this.task.fragment.civCanvas, bitmap));
        if (ImagePaintFragment.getSavedImage(this.task.fragment) != null) {
            this.task.fragment.civCanvas.setImageBT(ImagePaintFragment.getSavedImage(this.task.fragment));
        } else {
            // With no bitmap kept from before, the painting saved for this page, if any, is opened.
            ImagePaintFragment.loadImageFile(this.task.fragment, ImagePaintFragment.getImagePath(this.task.fragment).hashCode());
        }
        // The dialog is hidden only after the image is applied, so this one call covers both
        // branches.
        ProgressHelper.HideProgressDialog();
    }

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// The dialog is hidden first in every outcome, so it never stays up after a failed load.
		ProgressHelper.HideProgressDialog();
		this.task.fragment.showError(this.task.fragment.getString(R.string.error_image_loading_failed));
		ImagePaintFragment.fragmentManagerOf(this.task.fragment).popBackStackImmediate();
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
        ProgressHelper.HideProgressDialog();
        // A cancelled load shows the same error as a failed one and leaves the screen the same
        // way.
        this.task.fragment.showError(this.task.fragment.getString(R.string.error_image_loading_failed));
        ImagePaintFragment.fragmentManagerOf(this.task.fragment).popBackStackImmediate();
    }
}
