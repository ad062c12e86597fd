package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens web pages in the browser.
 */
public class WebLinkHelper {

    public static void openUrl(Activity activity, String url) {
        // startActivity throws ActivityNotFoundException when no app can view the Uri.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
