/*
 * Sends clicks from a SettingsFragment_ViewBinding control to the fragment's onViewClicked; the
 * debouncing base class ignores clicks that come too close together.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.midavio.fragment.SettingsFragment;
import com.midavio.fragment.SettingsFragment_ViewBinding;

public class SettingsClickListener4 extends DebouncingOnClickListener {
    public final SettingsFragment_ViewBinding binding;
    public final SettingsFragment fragment;

    public SettingsClickListener4(SettingsFragment_ViewBinding binding, SettingsFragment settingsFragment) {
        this.binding = binding;
        this.fragment = settingsFragment;
    }
	
    @Override
    public void doClick(View view) {
      // The clicked view tells the fragment which setting to act on.
      this.fragment.onViewClicked(view);
    }
}
