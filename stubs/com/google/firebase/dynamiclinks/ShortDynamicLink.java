package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Stand-in for a short dynamic link (not served here): the short link and its preview link.
 */
public class ShortDynamicLink {

    public final Uri shortLink;

    public ShortDynamicLink(Uri shortLink) {
        this.shortLink = shortLink;
    }

    /** The preview link: the short link asking for its preview page. */
    public Uri getPreviewLink() {
        return shortLink.buildUpon().appendQueryParameter("d", "1").build();
    }

    /** The short link. */
    public Uri getShortLink() {
        return shortLink;
    }
}
