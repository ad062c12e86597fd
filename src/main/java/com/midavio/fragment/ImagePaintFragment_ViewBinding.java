/*
 * Binds ImagePaintFragment's views with ButterKnife: the constructor finds each view by id in the
 * inflated layout, writes it into the fragment's public fields and, for the seven clickable views,
 * installs a debouncing listener that forwards to onViewClicked. It keeps its own references to
 * those clickable views, so unbind, which may run only once, can still detach the listeners after
 * the fragment's fields are cleared.
 */
package com.midavio.fragment;

import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midavio.colorbook.R;
import com.midavio.photoview.ColourImageView;

public class ImagePaintFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public ImagePaintFragment target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, so that unbind can remove
   * their listeners; colorLensView has no fragment field at all.
   */
  public View pickColorView;
  public View resetView;
  public View undoView;
  public View redoView;
  public View saveView;
  public View shareView;
  public View colorLensView;

  /**
   * Must run on the UI thread. A missing id or a wrong view type makes the Utils lookups throw
   * with the quoted field description, so the layout must contain every view below.
   */
  @UiThread
  public ImagePaintFragment_ViewBinding(ImagePaintFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarImagePaint = Utils.findRequiredViewAsType(source, R.id.toolbar_image_paint, "field 'toolbarImagePaint'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
    // The plain lookup followed by castView is used for views that are both a field and a click
    // source, so the same View can also be stored for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_pick_color, "field 'tvPickColor' and method 'onViewClicked'");
    target.tvPickColor = Utils.castView(view, R.id.tv_pick_color, "field 'tvPickColor'", AppCompatTextView.class);
    pickColorView = view;
    // DebouncingOnClickListener drops a click that arrives while the previous one is still being
    // handled, then passes the view to onViewClicked, whose switch uses its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.civCanvas = Utils.findRequiredViewAsType(source, R.id.civ_canvas, "field 'civCanvas'", ColourImageView.class);
    target.tlMsPaintColorTable = Utils.findRequiredViewAsType(source, R.id.tl_ms_paint_color_table, "field 'tlMsPaintColorTable'", TableLayout.class);
    // ivSelectedColor is bound as a field only; the fragment copies it into selectedColorView
    // itself.
    target.ivSelectedColor = Utils.findRequiredViewAsType(source, R.id.iv_selected_color, "field 'ivSelectedColor'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", AppCompatTextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_undo, "field 'tvUndo' and method 'onViewClicked'");
    target.tvUndo = Utils.castView(view, R.id.tv_undo, "field 'tvUndo'", AppCompatTextView.class);
    undoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_redo, "field 'tvRedo' and method 'onViewClicked'");
    target.tvRedo = Utils.castView(view, R.id.tv_redo, "field 'tvRedo'", AppCompatTextView.class);
    redoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", AppCompatTextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", AppCompatTextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The color lens view only gets a listener, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_color_lens, "method 'onViewClicked'");
    colorLensView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears target first so that a second call throws, then nulls each bound field and detaches
   * every listener; selectedColorView is set by the fragment and is left as it is.
   */
  @Override
  @CallSuper
  public void unbind() {
    ImagePaintFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarImagePaint = null;
    target.tvToolbarTitle = null;
    target.tvPickColor = null;
    target.civCanvas = null;
    target.tlMsPaintColorTable = null;
    target.ivSelectedColor = null;
    target.tvReset = null;
    target.tvUndo = null;
    target.tvRedo = null;
    target.tvSave = null;
    target.tvShare = null;

    // These views come from the binding's own fields, which is why they can still be reached after
    // the fragment's fields were nulled above.
    pickColorView.setOnClickListener(null);
    pickColorView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    undoView.setOnClickListener(null);
    undoView = null;
    redoView.setOnClickListener(null);
    redoView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    colorLensView.setOnClickListener(null);
    colorLensView = null;
  }
}
