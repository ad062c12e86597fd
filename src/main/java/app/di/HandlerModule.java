/*
 * Supplies a new Handler bound to the main looper on each call.
 */
package app.di;

import android.os.Handler;
import android.os.Looper;

public class HandlerModule {

    public Handler provideHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
