/*
 * Connects a CategoryFragment to its inflated layout. The constructor looks up the toolbar, the
 * title text, the tab strip and the pager by id and writes each into the fragment's fields. It
 * then attaches a CategoryClickListener to the settings icon. unbind reverses this by nulling
 * those fields and detaching the click listener, and it can run only once per binding.
 */
package com.midavio.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.CategoryClickListener;
import com.midavio.colorbook.R;
import com.midavio.view.CustomTabLayout;

public class CategoryFragment_ViewBinding implements Unbinder {
  public CategoryFragment target;

  /**
   * The settings icon is kept here so that unbind can remove the listener that the constructor
   * attached.
   */
  public View settingsView;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.tlCategory = Utils.findRequiredViewAsType(source, R.id.tl_category, "field 'tlCategory'", CustomTabLayout.class);
    target.vpCategory = Utils.findRequiredViewAsType(source, R.id.vp_category, "field 'vpCategory'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    settingsView = view;
    view.setOnClickListener(new CategoryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // target doubles as the bound flag: a null value means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarMain = null;
    target.tvToolbarTitle = null;
    target.tlCategory = null;
    target.vpCategory = null;

    settingsView.setOnClickListener(null);
    settingsView = null;
  }
}
