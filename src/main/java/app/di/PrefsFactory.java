/*
 * Adapts AppModule.provideAppPrefs to Dagger's Factory; DaggerAppComponent caches the result, so
 * the module's new AppPrefs is made once per component.
 */
package app.di;

import com.settings.prefs.AppPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsFactory implements Factory<AppPrefs> {
    public final AppModule module;

    public PrefsFactory(AppModule module) {
        this.module = module;
    }

    public static Factory<AppPrefs> create(AppModule module) {
        return new PrefsFactory(module);
    }

    @Override
    public AppPrefs get() {
        AppPrefs provided = module.provideAppPrefs();
        // A null from the module throws NullPointerException here.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
