package app.ui;

import com.google.android.gms.ads.AdListener;

import com.midavio.fragment.ImagePaintFragment;

/**
 * The paint screen's ad listener: an interstitial shown on the way out saves and leaves once it
 * closes.
 */
public class ImagePaintAdListener extends AdListener {
    public final ImagePaintFragment fragment;

    public ImagePaintAdListener(ImagePaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        // An ad closed while the screen is not leaving does nothing. Only the exit path saves and
        // leaves.
        if (fragment.exiting) {
            fragment.saveAndExit();
        }
    }
}
