package com.app.data;

import android.content.Context;

import com.settings.prefs.AppPrefs;

/**
 * Only holds the Context and AppPrefs it was built with.
 */
public class BookManager {

  public final Context context;
  public final AppPrefs prefs;

  /**
   * The references are kept as given. Nothing here checks them for null.
   */
  public BookManager(Context context, AppPrefs prefs) {
    this.context = context;
    this.prefs = prefs;
  }
}
