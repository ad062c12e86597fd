package util.log;

import android.util.Log;

/**
 * The app's log lines, under one tag.
 */
public class Logger {

    public static final String TAG = "ColorBook";

    public static void debug(String format, Object... args) {
        // String.format throws when the format does not fit its arguments.
        Log.d(TAG, String.format(format, args));
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
