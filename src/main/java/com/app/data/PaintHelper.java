package com.app.data;

import com.settings.prefs.AppPrefs;

/**
 * Only holds the AppPrefs it was built with.
 */
public class PaintHelper {

  public final AppPrefs prefs;

  /**
   * The reference is kept as given. Nothing here checks it for null.
   */
  public PaintHelper(AppPrefs prefs) {
    this.prefs = prefs;
  }
}
