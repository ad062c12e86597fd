package com.google.firebase.dynamiclinks;

/**
 * Stand-in for the dynamic links service (not served here): hands out link builders.
 */
public class FirebaseDynamicLinks {

    /** The service. */
    public static FirebaseDynamicLinks getInstance() {
        // A new instance per call; the real service is shared.
        return new FirebaseDynamicLinks();
    }

    /** A new link builder. */
    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
