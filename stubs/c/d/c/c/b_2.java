package c.d.c.c;

import android.net.Uri;
import android.text.TextUtils;

import c.d.b.a.j.Task;

/**
 * Stand-in for a dynamic link builder (not served here). The short link is made here, not by a
 * server: the domain prefix followed by a code taken from the long link. It fails when the link
 * or the prefix is missing.
 */
public class b_2 {

    public Uri link;
    public String domainUriPrefix;
    public a_2 androidParameters;

    /** Sets the long link. */
    public b_2 a(Uri link) {
        this.link = link;
        return this;
    }

    /** Sets the domain prefix of the short link. */
    public b_2 a(String domainUriPrefix) {
        this.domainUriPrefix = domainUriPrefix;
        return this;
    }

    /** Sets the Android parameters. */
    public b_2 a(a_2 androidParameters) {
        this.androidParameters = androidParameters;
        return this;
    }

    /** Builds the short link. */
    public Task<d_2> a() {
        if (link == null || TextUtils.isEmpty(domainUriPrefix)) {
            return new Task<>(null, new IllegalArgumentException("A link and a domain prefix are needed."));
        }
        String code = Integer.toString(link.toString().hashCode() & 0x7fffffff, 36);
        return new Task<>(new d_2(Uri.parse(domainUriPrefix + "/" + code)), null);
    }
}
