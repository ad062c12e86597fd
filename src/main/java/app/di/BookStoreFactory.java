/*
 * Adapts AppModule.provideBookStore to Dagger's Factory interface; DaggerAppComponent wraps it in
 * DoubleCheck, so the module method runs once per component.
 */
package app.di;

import com.books.store.BookStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookStoreFactory implements Factory<BookStore> {
    public final AppModule module;

    public BookStoreFactory(AppModule module) {
        this.module = module;
    }

    public static Factory<BookStore> create(AppModule module) {
        return new BookStoreFactory(module);
    }

    @Override
    public BookStore get() {
        BookStore provided = module.provideBookStore();
        // A null from the module fails here with NullPointerException instead of reaching callers.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
