/*
 * Declares the app-wide graph: its accessors return the preferences, stores, loaders and Gson, and
 * inject receives the application object; DaggerAppComponent implements it.
 */
package app.di;

import com.app.data.BookManager;
import com.app.data.ColorLoader;
import com.app.data.ColorRepository;
import com.settings.prefs.AppPrefs;
import com.books.store.BookStore;

import com.midavio.ColorBook;

import com.google.gson.Gson;

public interface AppComponent {
    AppPrefs getPrefs();

    void inject(ColorBook application);

    ColorRepository getColorRepository();

    BookManager getBookManager();

    ColorLoader getColorLoader();

    BookStore getStore();

    Gson gson();
}
