/*
 * Starts the billing flow for one sku when its view is clicked; the sku is fixed when the listener
 * is built.
 */
package app.purchases;

import android.app.Activity;
import android.view.View;

/* The buy view: starts the purchase of the offered sku. */
public final class PurchaseClickListener implements View.OnClickListener {
    public final PurchaseManager purchaseManager;
    public final Activity activity;
    public final String sku;

    public PurchaseClickListener(PurchaseManager purchaseManager, Activity activity, String sku) {
        this.purchaseManager = purchaseManager;
        this.activity = activity;
        this.sku = sku;
    }

    @Override
    public void onClick(View view) {
        // Each click starts a new purchase flow. Results come back through PurchaseManager, which
        // the billing client holds as its purchases listener.
        this.purchaseManager.purchase(this.activity, this.sku);
    }
}
