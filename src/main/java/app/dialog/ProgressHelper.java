package app.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one progress dialog of the app: showing a new one closes the one before.
 */
public class ProgressHelper {

    public static ProgressDialog dialog;

    public static void ShowProgressDialog(Activity activity, String title, String message) {
        // The previous dialog is closed first so only one stays on screen. The new one is
        // indeterminate and cannot be cancelled.
        HideProgressDialog();
        dialog = ProgressDialog.show(activity, title, message, true, false);
    }

    public static void HideProgressDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
