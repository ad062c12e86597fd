/*
 * Connects an ImageListFragment to its inflated layout. The constructor finds the image grid, the
 * pull-to-refresh container, and the empty-state panel with its title and message texts by id, and
 * stores each one in the fragment's matching field. unbind nulls them all.
 */
package com.midavio.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midavio.colorbook.R;

public class ImageListFragment_ViewBinding implements Unbinder {
  public ImageListFragment target;

  @UiThread
  public ImageListFragment_ViewBinding(ImageListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks that id or the view has another type, so a layout
    // mismatch surfaces as soon as the fragment binds.
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    target.srlImages = Utils.findRequiredViewAsType(source, R.id.srl_images, "field 'srlImages'", SwipeRefreshLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.tvEmptyViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_view_title, "field 'tvEmptyViewTitle'", AppCompatTextView.class);
    target.tvEmptyViewMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_view_message, "field 'tvEmptyViewMessage'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageListFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImages = null;
    target.srlImages = null;
    target.llEmptyView = null;
    target.tvEmptyViewTitle = null;
    target.tvEmptyViewMessage = null;
  }
}
