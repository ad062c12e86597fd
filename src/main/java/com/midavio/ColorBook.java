package com.midavio;

import android.app.Application;

import app.di.AppComponent;
import app.di.AppModule;
import app.di.DaggerAppComponent;

/**
 * The Application: builds the app-wide component once at start and gives it to the rest of the
 * app.
 */
public class ColorBook extends Application {

    public static ColorBook instance;
    public AppComponent component;

    public static ColorBook getInstance() {
        return instance;
    }

    public AppComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because getInstance returns null until here and AppPrefs reads it in its
        // constructor.
        instance = this;
        component = DaggerAppComponent.builder().setModule(new AppModule(this)).build();
        component.inject(this);
    }
}
