/*
 * Sets a fragment's bookStore and handler fields from two providers; FragmentComponent.inject
 * calls it for each BaseFragment.
 */
package app.ui;

import android.os.Handler;

import com.books.store.BookStore;

import com.midavio.fragment.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
    public final Provider<BookStore> bookStoreProvider;
    public final Provider<Handler> handlerProvider;

    public BaseFragmentMembersInjector(Provider<BookStore> bookStoreProvider,
                                       Provider<Handler> handlerProvider) {
        this.bookStoreProvider = bookStoreProvider;
        this.handlerProvider = handlerProvider;
    }

    public static MembersInjector<BaseFragment> create(Provider<BookStore> bookStoreProvider, Provider<Handler> handlerProvider) {
        return new BaseFragmentMembersInjector(bookStoreProvider, handlerProvider);
    }

    @Override
    public void injectMembers(BaseFragment fragment) {
        // A null fragment fails with NullPointerException before either provider is asked, so no
        // store or handler is created for it.
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are assigned directly, so they must stay public, because BaseFragment is in
        // another package.
        fragment.bookStore = this.bookStoreProvider.get();
        fragment.handler = this.handlerProvider.get();
    }
}
