package com.app.data;

import dagger.internal.Factory;

public final class LoaderModule implements Factory<ColorLoader> {

  @Override
  public ColorLoader get() {
    return new ColorLoader();
  }

  public static Factory<ColorLoader> create() {
    return new LoaderModule();
  }
}
