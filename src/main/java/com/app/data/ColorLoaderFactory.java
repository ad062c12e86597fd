/*
 * Dagger factory that returns a new, empty ColorLoader on every get().
 */
package com.app.data;

import dagger.internal.Factory;

public final class ColorLoaderFactory implements Factory<ColorLoader> {

  @Override
  public ColorLoader get() {
    return new ColorLoader();
  }

  public static Factory<ColorLoader> create() {
    return new ColorLoaderFactory();
  }
}
