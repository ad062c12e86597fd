package app.gesture;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.midavio.photoview.ColourImageView;

/**
 * Puts a page on the canvas and attaches to it: the page is fitted into the view, a double tap
 * zooms around the tap point (an image matrix on the view), and a single tap on the page acts on
 * the pixel under it.
 */
public class CanvasAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    public static final float MINIMUM_SCALE = 1f;
    public static final float MEDIUM_SCALE = 2f;
    public static final float MAXIMUM_SCALE = 4f;

    public interface OnPhotoTapListener {
        // x and y are fractions, 0 to 1, of the page's width and height.
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    public final ColourImageView imageView;
    public final GestureDetector gestureDetector;
    // The zoom, applied after the page is fitted into the view.
    public final Matrix suppMatrix = new Matrix();
    public final OnPhotoTapListener onPhotoTapListener;
    public OnViewTapListener onViewTapListener;
    public View.OnLongClickListener longClickListener;

    public CanvasAttacher(ColourImageView imageView, Bitmap bitmap) {
        this.imageView = imageView;
        // The view gets a mutable copy of the bitmap. MATRIX hands placement entirely to the image
        // matrix set below.
        imageView.setImageBT(bitmap);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // The page loaded again gets a new attacher, which takes over from the one before.
        if (imageView.getTag() instanceof CanvasAttacher) {
            // Without this, the old attacher would keep resetting the view's matrix on every
            // layout.
            imageView.removeOnLayoutChangeListener((CanvasAttacher) imageView.getTag());
        }
        imageView.setTag(this);
        imageView.addOnLayoutChangeListener(this);
        imageView.setOnTouchListener(this);
        gestureDetector = new GestureDetector(imageView.getContext(), new LongPressListener(this));
        gestureDetector.setOnDoubleTapListener(new DoubleTapListener(this));
        // Taps on the page go straight to the canvas, which turns the fractions into a pixel.
        onPhotoTapListener = (view, x, y) -> imageView.onTap(x, y);
        applyMatrix();
    }

    public static View.OnLongClickListener getLongClickListener(CanvasAttacher attacher) {
        return attacher.longClickListener;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public OnPhotoTapListener getOnPhotoTapListener() {
        return onPhotoTapListener;
    }

    public OnViewTapListener getOnViewTapListener() {
        return onViewTapListener;
    }

    public float getMinimumScale() {
        return MINIMUM_SCALE;
    }

    public float getMediumScale() {
        return MEDIUM_SCALE;
    }

    public float getMaximumScale() {
        return MAXIMUM_SCALE;
    }

    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // The zoom is always uniform, so the x scale is the scale.
        return values[Matrix.MSCALE_X];
    }

    // The zoom takes effect at once, so animate changes nothing.
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        // This replaces any earlier zoom rather than adding to it. At scale 2 about (100, 50),
        // that point stays fixed on screen.
        suppMatrix.setScale(scale, scale, focalX, focalY);
        applyMatrix();
    }

    /** Where the page stands in the view now, or null with no page. */
    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getDrawMatrix().mapRect(rect);
        return rect;
    }

    public Matrix getDrawMatrix() {
        Matrix matrix = new Matrix();
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            // The whole page is fitted in, centred, with its aspect ratio kept. For example, a
            // 1000x500 page in a 500x500 view is scaled by 0.5 and sits 125 px down.
            matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
        }
        // The zoom comes after the fit, so suppMatrix works in view coordinates.
        matrix.postConcat(suppMatrix);
        return matrix;
    }

    public void applyMatrix() {
        imageView.setImageMatrix(getDrawMatrix());
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Every touch is consumed, so the detector sees whole gestures, including the up and a
        // second tap.
        return true;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The fit depends on the view's size, so it is recomputed on every layout change.
        applyMatrix();
    }
}
