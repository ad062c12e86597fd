/*
 * Holds the Application and makes the app-level objects that the factories wrap: a new BookStore
 * or AppPrefs on each call, and the application context.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import com.settings.prefs.AppPrefs;
import com.books.store.BookStore;

public class AppModule {
    public final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public BookStore provideBookStore() {
        return new BookStore();
    }

    public Context provideContext() {
        return application.getApplicationContext();
    }

    public AppPrefs provideAppPrefs() {
        return new AppPrefs();
    }
}
