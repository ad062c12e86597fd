package com.android.billingclient.api;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Play billing (not served here). No purchase can be made: every purchase flow
 * answers unpaid. Only a test's own call to recordPurchase marks a product bought.
 */
public class BillingClient {

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(String sku, boolean purchased);
    }

    public final PurchasesUpdatedListener listener;
    public final Set<String> purchases = new HashSet<>();

    public BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public boolean isPurchased(String sku) {
        return purchases.contains(sku);
    }

    /** The purchase flow: the stand-in cannot take a payment, so the answer is unpaid. */
    public void launchBillingFlow(String sku) {
        listener.onPurchasesUpdated(sku, false);
    }

    /** For tests only: records the product as bought and tells the listener. */
    public void recordPurchase(String sku) {
        purchases.add(sku);
        listener.onPurchasesUpdated(sku, true);
    }
}
