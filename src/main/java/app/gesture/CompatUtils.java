/*
 * Static helpers: one posts a Runnable to run on a view's next animation frame, the other pulls
 * the green channel out of a packed colour int.
 */
package app.gesture;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

public class CompatUtils {
    public static void postCompat(View view, Runnable run) {
        postOnAnimation(view, run);
    }

    public static int getGreen(int colour) {
        return extractGreen(colour);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static int extractGreen(int colour) {
        // Masks bits 8 to 15 and shifts them down, e.g. 0xFF336699 gives 0x66, which is 102.
        return (colour & 0xff00) >> 8;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void postOnAnimation(View view, Runnable run) {
        view.postOnAnimation(run);
    }
}
