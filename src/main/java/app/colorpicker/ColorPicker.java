/*
 * Constructing a ColorPicker builds and shows the dialog at once, and Builder.show() just hands
 * the Builder to that constructor. The channels array is the state every part shares. It is seeded
 * from the starting colour, and each slider writes its own index as it moves. getColor packs the
 * four entries into one ARGB int for the preview and for the OK button. The callback is read only
 * when OK is tapped, so setOnColorPickedListener may be called after the dialog is already up.
 */
package app.colorpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A dialog to choose a colour: a preview over one slider a channel (alpha too when asked), and OK
 * hands the colour to the listener.
 */
public class ColorPicker {

    public final AlertDialog dialog;
    // Alpha, red, green and blue, 0 to 255 each.
    public final int[] channels;
    public ColorPickerCallback callback;

    public ColorPicker(Builder builder) {
        int color = builder.defaultColor;
        // Without alpha the first entry is fixed at 255, so the result is opaque whatever the
        // starting colour held: 0x80FF0000 gives {255, 255, 0, 0}. A Builder whose default colour
        // was never set starts from 0.
        channels = new int[]{builder.showAlpha ? Color.alpha(color) : 255, Color.red(color), Color.green(color), Color.blue(color)};

        LinearLayout layout = new LinearLayout(builder.activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        View preview = new View(builder.activity);
        preview.setBackgroundColor(getColor());
        layout.addView(preview, ViewGroup.LayoutParams.MATCH_PARENT, 120);
        // Starting at 1 skips the alpha index, so there are three sliders for red, green and blue
        // instead of four.
        for (int i = builder.showAlpha ? 0 : 1; i < channels.length; i++) {
            final int channel = i;
            SeekBar bar = new SeekBar(builder.activity);
            bar.setMax(255);
            bar.setProgress(channels[channel]);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // setMax keeps progress within 0 to 255, so it fits its channel as it is, and
                    // the preview is repainted from the whole array on every move.
                    channels[channel] = progress;
                    preview.setBackgroundColor(getColor());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bar);
        }

        dialog = new AlertDialog.Builder(builder.activity)
                .setView(layout)
                .setCancelable(builder.cancelable)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // With no listener set, OK only closes the dialog.
                    if (callback != null) {
                        callback.onColorSelected(getColor());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public int getColor() {
        return Color.argb(channels[0], channels[1], channels[2], channels[3]);
    }

    public void setOnColorPickedListener(ColorPickerCallback callback) {
        this.callback = callback;
    }

    public static class Builder {
        public final Activity activity;
        public int defaultColor;
        public boolean cancelable, showAlpha;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setDefaultColor(int defaultColor) {
            this.defaultColor = defaultColor;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setShowAlpha(boolean showAlpha) {
            this.showAlpha = showAlpha;
            return this;
        }

        public ColorPicker show() {
            return new ColorPicker(this);
        }
    }

    public abstract static class ColorPickerCallback {
        public abstract void onColorSelected(int color);
    }
}
