/*
 * Runs a flood fill on a ColourImageView's bitmap off the UI thread. The bitmap is taken from the
 * view at construction. doInBackground saves an undo copy to the view's history and then fills the
 * bitmap in place from the seed pixel. onPostExecute tells FillStatus the fill is done and shows
 * the bitmap again.
 */
package app.gesture;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import com.midavio.photoview.ColourImageView;

public class FloodFillTask extends AsyncTask {

    public Bitmap bitmap;       //用来填充的 Bitmap
    public final ColourImageView view;

    public FloodFillTask(ColourImageView view) {
        super();
        this.view = view;
        bitmap = ColourImageView.getBitmap(view);
    }

    /**
     * params[0] and params[1] must be Integer x and y inside the bitmap; the colour found there is
     * the one replaced.
     */
    @Override
    public Object doInBackground(Object[] params) {
        try {
            // The copy is pushed before any pixel changes so the pre-fill image can be restored;
            // the catch pops it again.
            ColourImageView.pushHistory(view, bitmap.copy(bitmap.getConfig(), true));
            int oldColor = bitmap.getPixel((Integer) params[0], (Integer) params[1]);

            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];


            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            bitmap.getPixels(pixels, 0, width, 0, 0,
                    width, height);

            ColourImageView.fillColor(view, pixels, width, height, oldColor,
                    ColourImageView.getFillColor(view), (Integer) params[0], (Integer) params[1]);
            bitmap.setPixels(pixels, 0, width, 0, 0, width,
                    height);
            return Boolean.TRUE;
        } catch (Exception e) {
            ColourImageView.getHistory(view).pop();
        }
        return false;
    }

    @Override
    public void onPostExecute(Object o) {
        super.onPostExecute(o);
        FillStatus.onFillFinished();
        view.setImageDrawable(new BitmapDrawable(view.getResources(),
                bitmap));
    }
}
