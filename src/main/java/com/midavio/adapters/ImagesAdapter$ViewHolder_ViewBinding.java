/*
 * Wires the grid cell's image view into an ImagesAdapter.ViewHolder: the constructor finds it by
 * id and stores it in the holder, and unbind later nulls that field and the holder reference.
 */
package com.midavio.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midavio.colorbook.R;

public class ImagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ImagesAdapter.ViewHolder target;

  @UiThread
  public ImagesAdapter$ViewHolder_ViewBinding(ImagesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagesAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
