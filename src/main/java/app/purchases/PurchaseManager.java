package app.purchases;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import billing.BillingClient;

import com.google.android.gms.internal.measurement.K1_2;

import java.util.HashSet;
import java.util.List;

/* The owned skus as the store reports them, stored in the settings and passed on to the listener. */
public final class PurchaseManager implements BillingClient.PurchasesListener {
    public final K1_2 settingsStore;
    public final BillingClient billing;
    public HashSet purchasedSkus = new HashSet();
    public PurchaseListener listener;

    public PurchaseManager(K1_2 settingsStore) {
        this.settingsStore = settingsStore;
        this.billing = new BillingClient(this);
    }

    public HashSet getPurchasedSkus() {
        return this.purchasedSkus;
    }

    @Override
    public void onPurchasesUpdated(List skus) {
        this.purchasedSkus = new HashSet(skus);
        ((Context) this.settingsStore.k).getSharedPreferences(K1_2.p, 0).edit().putString("store_key_purchased_skus", TextUtils.join(";;", skus)).apply();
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
