/*
 * Forwards a click on a bound category view to CategoryFragment.onViewClicked; the debouncing base
 * class drops repeated clicks that arrive in quick succession.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.midavio.fragment.CategoryFragment;
import com.midavio.fragment.CategoryFragment_ViewBinding;

public class CategoryClickListener extends DebouncingOnClickListener {
    public final CategoryFragment_ViewBinding binding;
    public final CategoryFragment fragment;

    public CategoryClickListener(CategoryFragment_ViewBinding binding, CategoryFragment categoryFragment) {
        this.binding = binding;
        this.fragment = categoryFragment;
    }
    @Override
    public void doClick(View view) {
      // The fragment receives the clicked view so it can tell which control fired.
      this.fragment.onViewClicked(view);
    }
}
