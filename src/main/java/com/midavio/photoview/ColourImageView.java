package com.midavio.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.gesture.FillStatus;
import app.gesture.FloodFillTask;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Stack;

/**
 * The colouring canvas: a mutable copy of the page, filled region by region with the current
 * colour, with the bitmaps before each fill kept for undo and the undone ones for redo.
 */
public class ColourImageView extends AppCompatImageView {

    public enum Model {
        FILLCOLOR, PICKCOLOR
    }

    public interface OnColorPickListener {
        void onColorPick(boolean picked, int color);
    }

    // The four sides a fill spreads across.
    public static final int[][] NEIGHBOURS = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};

    public Bitmap mBitmap;
    public int fillColor;
    public Model model = Model.FILLCOLOR;
    public OnColorPickListener onColorPickListener;
    public final Stack<Bitmap> history = new Stack<>();
    public final Stack<Bitmap> redoHistory = new Stack<>();

    public ColourImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBT(Bitmap bitmap) {
        // The page is copied as mutable ARGB_8888 so fills can write pixels. The bitmap passed in
        // is left as it was.
        show(bitmap.copy(Bitmap.Config.ARGB_8888, true));
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    public void setColor(int color) {
        fillColor = color;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    public void setOnColorPickListener(OnColorPickListener onColorPickListener) {
        this.onColorPickListener = onColorPickListener;
    }

    /**
     * A tap on the page, at fractions of its width and height: fills the region there, or in
     * PICKCOLOR reports the pixel's colour.
     */
    public void onTap(float xFraction, float yFraction) {
        if (mBitmap == null) {
            return;
        }
        // Fractions map onto pixels: 0.5 on a 200-px-wide page gives x 100.
        int x = (int) (xFraction * mBitmap.getWidth());
        int y = (int) (yFraction * mBitmap.getHeight());
        if (model == Model.PICKCOLOR) {
            if (onColorPickListener != null) {
                onColorPickListener.onColorPick(true, mBitmap.getPixel(x, y));
            }
        } else if (!FillStatus.filling) {
            // The flag is set before the task starts, so taps are ignored until
            // FillStatus.onFillFinished clears it.
            FillStatus.filling = true;
            new FloodFillTask(this).execute(x, y);
        }
    }

    public void undo() {
        if (!history.isEmpty()) {
            // The current bitmap goes onto the redo stack, so an undo can itself be undone.
            redoHistory.push(mBitmap);
            show(history.pop());
        }
    }

    public void redo() {
        if (!redoHistory.isEmpty()) {
            history.push(mBitmap);
            show(redoHistory.pop());
        }
    }

    public void clear() {
        // The history goes with the bitmap, so undo and redo do nothing until the next fills.
        release();
        setImageDrawable(null);
    }

    public void release() {
        history.clear();
        redoHistory.clear();
        mBitmap = null;
    }

    public final void show(Bitmap bitmap) {
        mBitmap = bitmap;
        setImageBitmap(bitmap);
    }

    public static Bitmap getBitmap(ColourImageView view) {
        return view.mBitmap;
    }

    /** Keeps the bitmap before a fill; a new fill ends what could be redone. */
    public static void pushHistory(ColourImageView view, Bitmap bitmap) {
        view.history.push(bitmap);
        view.redoHistory.clear();
    }

    public static Stack<Bitmap> getHistory(ColourImageView view) {
        return view.history;
    }

    public static int getFillColor(ColourImageView view) {
        return view.fillColor;
    }

    /**
     * Flood fill on the pixel array: the region of oldColor joined to (x, y) by its four sides takes
     * newColor; pixels of any other colour bound it.
     */
    public static void fillColor(ColourImageView view, int[] pixels, int w, int h, int oldColor, int newColor, int x, int y) {
        // This check is required. With equal colours a recoloured pixel would still match oldColor
        // and be pushed again without end.
        if (oldColor == newColor) {
            return;
        }
        // An explicit stack is used instead of recursion, so a large region cannot overflow the
        // call stack.
        Deque<Integer> stack = new ArrayDeque<>();
        // The start pixel is recoloured whatever it held. Every other pixel is recoloured as it is
        // pushed, so none is pushed twice.
        pixels[y * w + x] = newColor;
        stack.push(y * w + x);
        while (!stack.isEmpty()) {
            int p = stack.pop();
            // Pixels are stored row by row as p = y * w + x. With w 100, p 205 is (5, 2).
            int px = p % w, py = p / w;
            for (int[] step : NEIGHBOURS) {
                int nx = px + step[0], ny = py + step[1];
                if (nx >= 0 && nx < w && ny >= 0 && ny < h && pixels[ny * w + nx] == oldColor) {
                    pixels[ny * w + nx] = newColor;
                    stack.push(ny * w + nx);
                }
            }
        }
    }
}
