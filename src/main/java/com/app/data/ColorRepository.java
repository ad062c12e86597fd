/*
 * Keeps the Context given to its constructor and nothing else.
 */
package com.app.data;

import android.content.Context;

public class ColorRepository {

  public final Context context;

  public ColorRepository(Context context) {
    this.context = context;
  }
}
