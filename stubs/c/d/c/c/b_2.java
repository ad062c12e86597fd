package c.d.c.c;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import c.d.b.a.j.Task;
import c.d.b.a.j.c_2;

import java.io.IOException;

/**
 * Stand-in for a dynamic link builder (not served here). The short link is made here, not by a
 * server: the domain prefix followed by a code taken from the long link. It fails when the link
 * or the prefix is missing, or when there is no network connection.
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

    /** Builds the short link, once a listener is added; like the service, it needs a network. */
    public Task<d_2> a() {
        return new Task<d_2>() {
            @Override
            public Task<d_2> a(Activity activity, c_2<d_2> listener) {
                NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    failure = new IOException("No network connection.");
                } else if (link == null || TextUtils.isEmpty(domainUriPrefix)) {
                    failure = new IllegalArgumentException("A link and a domain prefix are needed.");
                } else {
                    String code = Integer.toString(link.toString().hashCode() & 0x7fffffff, 36);
                    result = new d_2(Uri.parse(domainUriPrefix + "/" + code));
                }
                return super.a(activity, listener);
            }
        };
    }
}
