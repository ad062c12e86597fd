/*
 * Adapts HandlerModule.provideHandler to Dagger's Factory; FragmentComponent wraps it in
 * DoubleCheck, so one Handler is shared per component.
 */
package app.di;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandlerFactory implements Factory<Handler> {
    public final HandlerModule module;

    public HandlerFactory(HandlerModule module) {
        this.module = module;
    }

    public static Factory<Handler> create(HandlerModule module) {
        return new HandlerFactory(module);
    }

    @Override
    public Handler get() {
        Handler provided = module.provideHandler();
        // A null Handler fails here with NullPointerException.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
