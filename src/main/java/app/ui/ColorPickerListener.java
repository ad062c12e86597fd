/*
 * Applies a color chosen in the picker. It shows the color on the selected-color swatch, pushes
 * that swatch's color to the fragment, saves it under SELECTED_COLOR, then reapplies the current
 * color view's color.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;

import app.colorpicker.ColorPicker;

import com.midavio.fragment.ImagePaintFragment;

public class ColorPickerListener extends ColorPicker.ColorPickerCallback {
    public final ImagePaintFragment fragment;

    public ColorPickerListener(ImagePaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(int color) {
        ColorDrawable drawable = new ColorDrawable(color);
        this.fragment.ivSelectedColor.setImageDrawable(drawable);
        ImagePaintFragment.setColorFromView(this.fragment, this.fragment.ivSelectedColor);
        // The saved value is read back from the swatch drawable, which at this point holds the
        // chosen color.
        this.fragment.preferences.putInt("SELECTED_COLOR", ((ColorDrawable)this.fragment.ivSelectedColor.getDrawable()).getColor());
        ImagePaintFragment.setColorFromView(this.fragment, ImagePaintFragment.getCurrentColorView(this.fragment));
    }
}
