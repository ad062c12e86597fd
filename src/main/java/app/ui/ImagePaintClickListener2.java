/*
 * Passes clicks on an ImagePaintFragment control to its onViewClicked; the debouncing base class
 * ignores clicks that follow too closely on another.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.midavio.fragment.ImagePaintFragment;
import com.midavio.fragment.ImagePaintFragment_ViewBinding;

public class ImagePaintClickListener2 extends DebouncingOnClickListener {
    public final ImagePaintFragment_ViewBinding binding;
    public final ImagePaintFragment fragment;

    public ImagePaintClickListener2(ImagePaintFragment_ViewBinding binding, ImagePaintFragment imagePaintFragment) {
        this.binding = binding;
        this.fragment = imagePaintFragment;
    }

    @Override
    public void doClick(View view) {
      // The clicked view tells the fragment which action to run.
      this.fragment.onViewClicked(view);
    }
}
