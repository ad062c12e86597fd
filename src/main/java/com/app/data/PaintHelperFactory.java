/*
 * Dagger factory for PaintHelper. Every get() takes AppPrefs from the provider at that moment and
 * returns a new PaintHelper around it.
 */
package com.app.data;

import com.settings.prefs.AppPrefs;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaintHelperFactory implements Factory<PaintHelper> {
  public final Provider<AppPrefs> prefsProvider;

  public PaintHelperFactory(Provider<AppPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PaintHelper get() {
    return new PaintHelper(prefsProvider.get());
  }

  public static Factory<PaintHelper> create(Provider<AppPrefs> prefsProvider) {
    return new PaintHelperFactory(prefsProvider);
  }
}
