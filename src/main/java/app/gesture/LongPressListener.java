/*
 * Forwards a long press to the CanvasAttacher's long-click listener, passing its image view, and
 * does nothing when no such listener is set.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class LongPressListener extends GestureDetector.SimpleOnGestureListener {
    public final CanvasAttacher attacher;

    public LongPressListener(CanvasAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (CanvasAttacher.getLongClickListener(attacher) != null) {
            CanvasAttacher.getLongClickListener(attacher).onLongClick(attacher.getImageView());
        }
    }
}
