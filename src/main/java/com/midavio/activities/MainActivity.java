/*
 * Puts the category screen into fl_main_container and sends two events to whichever screen is
 * current there: a finished purchase goes to SettingsFragment, and Back goes to
 * ImagePaintFragment. Its AdManager and BillingClient are created together with the activity
 * itself.
 */
package com.midavio.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.midavio.ads.AdManager;
import com.midavio.colorbook.R;
import com.midavio.fragment.CategoryFragment;
import com.midavio.fragment.ImagePaintFragment;
import com.midavio.fragment.SettingsFragment;

/**
 * The launcher: hosts the screens in fl_main_container, starting with the categories, and owns the
 * interstitial ad and the "remove ads" purchase.
 */
public class MainActivity extends AppCompatActivity implements BillingClient.PurchasesUpdatedListener {

    /**
     * One product id serves both to ask whether ads are removed and to start the purchase.
     */
    public static final String REMOVE_ADS = "remove_ads";

    public final AdManager adManager = new AdManager();
    public final BillingClient billingClient = new BillingClient(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The screens' toolbars show their own title view, so the action bar's title stays empty.
        setTitle(null);
        // On recreation the fragment manager restores the screens it had, so adding here only on a
        // first start avoids a second category screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_main_container, new CategoryFragment()).commit();
        }
    }

    public boolean areAdsRemoved() {
        return billingClient.isPurchased(REMOVE_ADS);
    }

    public void launchRemoveAdsPurchase() {
        billingClient.launchBillingFlow(REMOVE_ADS);
    }

    @Override
    public void onPurchasesUpdated(String sku, boolean purchased) {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
        // Any other product, an unfinished purchase, or any other screen being current leaves the
        // screen untouched.
        if (purchased && REMOVE_ADS.equals(sku) && current instanceof SettingsFragment) {
            ((SettingsFragment) current).hideRemoveAdsButton();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
        // The paint screen handles Back itself and super is not called, so nothing is popped here
        // for it.
        if (current instanceof ImagePaintFragment) {
            ((ImagePaintFragment) current).handleBackPress();
        } else {
            super.onBackPressed();
        }
    }
}
