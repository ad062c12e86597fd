/*
 * Handles double taps and confirmed single taps for a CanvasAttacher. A double tap steps the zoom
 * through medium, maximum and minimum scale, centred on the tap point and animated. A single tap
 * goes first to the photo-tap listener as a position relative to the drawn image, and otherwise to
 * the view-tap listener. With no attacher, both handlers return false.
 */
package app.gesture;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class DoubleTapListener implements GestureDetector.OnDoubleTapListener {

    public CanvasAttacher attacher;
    public DoubleTapListener(CanvasAttacher attacher) {
        setAttacher(attacher);
    }

    public void setAttacher(CanvasAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        if (attacher == null) {
            return false;
        }
        try {
            float scale = attacher.getScale();
            float x = ev.getX();
            float y = ev.getY();
            // Example with minimum 1, medium 2 and maximum 3: scale 1 goes to 2, scale 2 goes to
            // 3, and scale 3 or above returns to 1.
            if (scale < attacher.getMediumScale()) {
                attacher.setScale(attacher.getMediumScale(), x, y, true);
            } else if (scale >= attacher.getMediumScale() && scale < attacher.getMaximumScale()) {
                attacher.setScale(attacher.getMaximumScale(), x, y, true);
            } else {
                attacher.setScale(attacher.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (attacher == null) {
            return false;
        }

        ImageView imageView = attacher.getImageView();

        if (attacher.getOnPhotoTapListener() != null) {
            
            RectF displayRect = attacher.getDisplayRect();
            
            if (null != displayRect) {
                float x = e.getX(), y = e.getY();
                
                // Check to see if the user tapped on the photo
                if (displayRect.contains(x, y)) {
                    
                    // Normalises the tap to the 0 to 1 range of the drawn image, e.g. x 150 in a
                    // rect with left 100 and width 200 gives 0.25.
                    float xResult = (x - displayRect.left)
                            / displayRect.width();
                    float yResult = (y - displayRect.top)
                            / displayRect.height();
                    
                    attacher.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
                    return true;
                }
            }
        }
        // Reached when there is no photo-tap listener, no display rect, or the tap fell outside
        // the image; returns false even after notifying.
        if (attacher.getOnViewTapListener() != null) {
            attacher.getOnViewTapListener().onViewTap(imageView, e.getX(), e.getY());
        }
        return false;
    }
}
