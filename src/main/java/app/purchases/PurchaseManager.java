/*
 * Keeps the owned skus that BillingClient reports through onPurchasesUpdated. Each report replaces
 * the set, is written to the shared preferences under one key, and is passed on to the current
 * listener if one is set. Prices and purchase launches go straight to the billing client.
 */
package app.purchases;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import billing.BillingClient;

import com.google.android.gms.internal.measurement.LocalStore;

import java.util.HashSet;
import java.util.List;

/* The owned skus as the store reports them, stored in the settings and passed on to the listener. */
public final class PurchaseManager implements BillingClient.PurchasesListener {
    public final LocalStore settingsStore;
    public final BillingClient billing;
    /**
     * Replaced, not edited, on every update.
     */
    public HashSet purchasedSkus = new HashSet();
    public PurchaseListener listener;

    public PurchaseManager(LocalStore settingsStore) {
        this.settingsStore = settingsStore;
        this.billing = new BillingClient(this);
    }

    /**
     * Returns the current set itself; a reference taken before an update keeps the old skus.
     */
    public HashSet getPurchasedSkus() {
        return this.purchasedSkus;
    }

    @Override
    public void onPurchasesUpdated(List skus) {
        // The reported list is taken as the whole set, so any sku missing from it is no longer
        // owned.
        this.purchasedSkus = new HashSet(skus);
        // For example, the skus tamil.other and tamil.consonants are stored as
        // "tamil.other;;tamil.consonants". apply writes in the background.
        this.settingsStore.context.getSharedPreferences(LocalStore.prefsName, Context.MODE_PRIVATE).edit().putString("store_key_purchased_skus", TextUtils.join(";;", skus)).apply();
        // The listener can be null; the menu test shows it null while the menu is paused, and then
        // only the set and the preferences change.
        if (this.listener != null) {
            this.listener.onPurchasesUpdated(skus);
        }
    }

    public String getPrice(String sku) {
        return this.billing.getPrice(sku);
    }

    public void purchase(Activity activity, String sku) {
        this.billing.launchPurchase(activity, sku);
    }
}
