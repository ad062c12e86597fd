/*
 * Holds the Android Context given at construction in a final public field.
 */
package app.context;

import android.content.Context;

public class ItemCache {

  public final Context context;

  public ItemCache(Context context) {
    this.context = context;
  }
}
