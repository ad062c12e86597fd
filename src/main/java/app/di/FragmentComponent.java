/*
 * Injects a BookStore and a main-thread Handler into BaseFragment instances. The builder needs an
 * AppComponent and falls back to a new HandlerModule if none is set. Initialize then forwards
 * BookStore requests to the app component, caches one Handler and hands both providers to
 * BaseFragmentMembersInjector, which inject applies to each fragment.
 */
package app.di;

import android.os.Handler;

import app.ui.BaseFragmentMembersInjector;

import com.books.store.BookStore;

import com.midavio.fragment.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentComponent implements FragmentInjector {
    public MembersInjector<BaseFragment> fragmentInjector;

    public Provider<BookStore> bookStoreProvider;

    public Provider<Handler> handlerProvider;


    public FragmentComponent(FragmentComponentBuilder builder) {
        initialize(builder);
    }

    public static FragmentComponentBuilder builder() {
        return new FragmentComponentBuilder();
    }

    public final void initialize(final FragmentComponentBuilder builder) {
        // This provider is not wrapped in DoubleCheck: each injection asks the app component
        // again, and that component returns its own cached store.
        this.bookStoreProvider = new BookStoreProvider(builder.component);

        // One Handler is created on the first injection and reused for every later fragment of
        // this component.
        this.handlerProvider = DoubleCheck.provider(HandlerFactory.create(builder.handlerModule));

        this.fragmentInjector = BaseFragmentMembersInjector.create(bookStoreProvider, handlerProvider);
    }

    @Override
    public void inject(BaseFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

    /**
     * Bridges the app component's store accessor to Provider so the members injector can call it.
     */
    private static class BookStoreProvider implements Provider<BookStore> {
        public final AppComponent component;

        public BookStoreProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public BookStore get() {
            BookStore provided = component.getStore();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");

            return provided;
        }
    }

    public static final class FragmentComponentBuilder {
        public HandlerModule handlerModule;
        public AppComponent component;

        public FragmentComponentBuilder() {}

        /**
         * A missing handler module is replaced by a default, but a missing AppComponent is an
         * error because the store has no other source.
         */
        public FragmentInjector build() {
            if (handlerModule == null){
                this.handlerModule = new HandlerModule();
            }

            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new FragmentComponent(this);
        }

        public FragmentComponentBuilder setComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        public FragmentComponentBuilder setHandlerModule(HandlerModule handlerModule) {
           this.handlerModule= Preconditions.checkNotNull(handlerModule);

            return this;
        }
    }
}
