/*
 * Dagger factory that builds a new ItemCache on every get(), taking the Context from the injected
 * provider at that moment.
 */
package app.context;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ItemCacheFactory implements Factory<ItemCache> {
  public final Provider<Context> contextProvider;

  public ItemCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ItemCache get() {
    return new ItemCache(contextProvider.get());
  }

  /**
   * Each call wraps the given provider in a new factory.
   */
  public static Factory<ItemCache> create(Provider<Context> contextProvider) {
    return new ItemCacheFactory(contextProvider);
  }
}
