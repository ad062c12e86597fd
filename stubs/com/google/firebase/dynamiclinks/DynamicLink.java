package com.google.firebase.dynamiclinks;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

/**
 * Stand-in for a dynamic link, its builder and its Android parameters (not served here).
 */
public class DynamicLink {

    /**
     * Stand-in for a dynamic link's Android parameters; they carry nothing here.
     */
    public static class AndroidParameters {

        /** Their builder. */
        public static class Builder {
            public AndroidParameters build() {
                return new AndroidParameters();
            }
        }
    }

    /**
     * Stand-in for a dynamic link builder. The short link is made here, not by a server: the
     * domain prefix followed by a code taken from the long link. It fails when the link or the
     * prefix is missing, or when there is no network connection.
     */
    public static class Builder {

        public Uri link;
        public String domainUriPrefix;
        public AndroidParameters androidParameters;

        /** Sets the long link. */
        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        /** Sets the domain prefix of the short link. */
        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        /** Sets the Android parameters. */
        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        /** Builds the short link, once a listener is added; like the service, it needs a network. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            return new Task<ShortDynamicLink>() {
                @Override
                public Task<ShortDynamicLink> addOnCompleteListener(Activity activity, OnCompleteListener<ShortDynamicLink> listener) {
                    NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    if (network == null || !network.isConnected()) {
                        failure = new IOException("No network connection.");
                    } else if (link == null || TextUtils.isEmpty(domainUriPrefix)) {
                        failure = new IllegalArgumentException("A link and a domain prefix are needed.");
                    } else {
                        // Masking the sign bit keeps a minus sign out of the base-36 code. Equal
                        // long links always get equal codes, whereas the real service makes codes
                        // on its server.
                        String code = Integer.toString(link.toString().hashCode() & 0x7fffffff, 36);
                        result = new ShortDynamicLink(Uri.parse(domainUriPrefix + "/" + code));
                    }
                    return super.addOnCompleteListener(activity, listener);
                }
            };
        }
    }
}
