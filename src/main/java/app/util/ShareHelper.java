/*
 * Sends one PNG file through a chooser. The path becomes a content Uri from the FileProvider whose
 * authority is the package name plus ".fileprovider", and the read grant flag lets the receiving
 * app open that Uri.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.midavio.colorbook.R;

import java.io.File;

/**
 * Shares a saved painting through the app's FileProvider, as a file:// Uri cannot leave the app.
 */
public class ShareHelper {

    public final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public static ShareHelper with(Activity activity) {
        return new ShareHelper(activity);
    }

    public void shareImage(String path) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser asks for a target app on every share, titled by the action_share_image
        // string.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.action_share_image)));
    }
}
