/*
 * Dagger factory for ColorRepository. Each get() pulls a Context from the provider and wraps it in
 * a new ColorRepository; create() is the static way to build the factory.
 */
package com.app.data;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ColorRepositoryFactory implements Factory<ColorRepository> {
  public final Provider<Context> contextProvider;

  public ColorRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ColorRepository get() {
    return new ColorRepository(contextProvider.get());
  }

  public static Factory<ColorRepository> create(Provider<Context> contextProvider) {
    return new ColorRepositoryFactory(contextProvider);
  }
}
