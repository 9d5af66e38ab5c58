// Stand-in for the Play Billing client: a small catalogue of the four skus. It answers unpaid: no payment can be made here.
package billing;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BillingClient {
    public final HashMap<String, String> prices = new HashMap<>();
    public final ArrayList<String> owned = new ArrayList<>();
    public final PurchasesListener listener;

    public interface PurchasesListener {
        void onPurchasesUpdated(List skus);
    }

    public BillingClient(PurchasesListener listener) {
        this.listener = listener;
        // Prices here are fixed strings; the Play store supplies localised prices in a query
        // result.
        prices.put("tamil.consonants", "$1.99");
        prices.put("tamil.alphanum", "$4.99");
        prices.put("tamil.alphanum.v2", "$4.99");
        prices.put("tamil.upgrade.alphanum", "$2.99");
    }

    public String getPrice(String sku) {
        return prices.get(sku);
    }

    /* The purchase flow never completes: nothing is owned after it. */
    public void launchPurchase(Activity activity, String sku) {
        Log.i("BillingClient", "Purchase of " + sku + " not completed: no payment was made");
    }

    /* Only a test calls this, as the store would report a completed purchase. */
    public void markOwned(String sku) {
        owned.add(sku);
        listener.onPurchasesUpdated(new ArrayList<>(owned));
    }
}
