/*
 * Builds the app-level graph from an AppModule and hands out its objects. After build, the
 * constructor runs initialize, which wraps each factory in DoubleCheck, so an object is created on
 * its first get and the same instance is returned after that. Factories that need the context or
 * preferences receive providers rather than values, so nothing is created until an accessor or a
 * dependent object asks for it.
 */
package app.di;

import android.content.Context;

import app.context.ItemCache;
import app.context.ItemCacheFactory;
import com.app.data.BookManager;
import com.app.data.BookManagerFactory;
import com.app.data.ColorLoader;
import com.app.data.ColorLoaderFactory;
import com.app.data.ColorRepository;
import com.app.data.ColorRepositoryFactory;
import com.app.data.PaintHelper;
import com.app.data.PaintHelperFactory;
import com.settings.prefs.AppPrefs;
import com.books.store.BookStore;

import com.midavio.ColorBook;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    public Provider<Context> contextProvider;

    public Provider<ItemCache> itemCacheProvider;

    public Provider<AppPrefs> prefsProvider;

    public Provider<BookStore> bookStoreProvider;

    public Provider<BookManager> bookManagerProvider;

    public Provider<PaintHelper> paintHelperProvider;

    public Provider<ColorLoader> colorLoaderProvider;

    public Provider<ColorRepository> colorRepositoryProvider;

    public Provider<Gson> gsonProvider;

    public DaggerAppComponent(DaggerAppComponentBuilder builder) {
        initialize(builder);
    }

    public static DaggerAppComponentBuilder builder() {
        return new DaggerAppComponentBuilder();
    }

    /**
     * Repeated calls return the same AppPrefs instance, which is created on the first call.
     */
    @Override
    public AppPrefs getPrefs() {
        return prefsProvider.get();
    }

    /**
     * Order matters: contextProvider and prefsProvider are assigned before the factories that take
     * them, because those factories read the fields' current values, and reordering would pass
     * null.
     */
    public final void initialize(final DaggerAppComponentBuilder builder) {
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.module));

        this.itemCacheProvider = DoubleCheck.provider(ItemCacheFactory.create(contextProvider));

        this.prefsProvider = DoubleCheck.provider(PrefsFactory.create(builder.module));

        this.bookStoreProvider = DoubleCheck.provider(BookStoreFactory.create(builder.module));

        this.bookManagerProvider = DoubleCheck.provider(BookManagerFactory.create(contextProvider, prefsProvider));

        this.paintHelperProvider = DoubleCheck.provider(PaintHelperFactory.create(prefsProvider));

        this.colorLoaderProvider = DoubleCheck.provider(ColorLoaderFactory.create());

        this.colorRepositoryProvider = DoubleCheck.provider(ColorRepositoryFactory.create(contextProvider));

        // Gson is built with its default constructor and, like the other objects, is kept once
        // created.
        this.gsonProvider = DoubleCheck.provider(Gson::new);
    }

    @Override
    public void inject(ColorBook application) {
        MembersInjectors.noOp()
            .injectMembers(application);
    }

    @Override
    public ColorRepository getColorRepository() {
        return colorRepositoryProvider.get();
    }

    @Override
    public BookManager getBookManager() {
        return bookManagerProvider.get();
    }

    @Override
    public ColorLoader getColorLoader() {
        return colorLoaderProvider.get();
    }

    @Override
    public BookStore getStore() {
        return bookStoreProvider.get();
    }

    @Override
    public Gson gson() {
        return gsonProvider.get();
    }

    /**
     * Collects the AppModule; the module field stays null until setModule is called.
     */
    public static final class DaggerAppComponentBuilder {
        public AppModule module;

        public DaggerAppComponentBuilder() {

        }

        /**
         * Fails with IllegalStateException when no module was set, because the module-backed
         * factories would otherwise call into null.
         */
        public AppComponent build() {
            if (module == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public DaggerAppComponentBuilder setModule(AppModule module) {
            // A null module is rejected at once with NullPointerException, so build's null check
            // only catches a missing call.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
