package c.d.c.c;

import android.net.Uri;

/**
 * Stand-in for a short dynamic link (not served here): the short link and its preview link.
 */
public class d_2 {

    public final Uri shortLink;

    public d_2(Uri shortLink) {
        this.shortLink = shortLink;
    }

    /** The preview link: the short link asking for its preview page. */
    public Uri a() {
        return shortLink.buildUpon().appendQueryParameter("d", "1").build();
    }

    /** The short link. */
    public Uri c() {
        return shortLink;
    }
}
