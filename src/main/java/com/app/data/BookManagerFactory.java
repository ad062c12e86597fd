/*
 * Dagger factory for BookManager. Each get() asks both providers again and builds a new
 * BookManager, so no instance is kept here; create() is the static way to make the factory.
 */
package com.app.data;

import android.content.Context;

import com.settings.prefs.AppPrefs;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BookManagerFactory implements Factory<BookManager> {
  public final Provider<Context> contextProvider;
  public final Provider<AppPrefs> prefsProvider;

  public BookManagerFactory(Provider<Context> contextProvider, Provider<AppPrefs> prefsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public BookManager get() {
    // Java evaluates the arguments left to right, so the Context is fetched before the AppPrefs.
    return new BookManager(contextProvider.get(), prefsProvider.get());
  }

  public static Factory<BookManager> create(Provider<Context> contextProvider, Provider<AppPrefs> prefsProvider) {
    return new BookManagerFactory(contextProvider, prefsProvider);
  }
}
