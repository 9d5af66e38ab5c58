/*
 * Callbacks to the screen that shows purchase state: a letter choice, a change in owned skus, and
 * the screen's fragment.
 */
package app.purchases;

import androidx.fragment.app.Fragment;

import java.util.List;

public interface PurchaseListener {
    void onLetterSelected(String category, String letter);

    void onPurchasesUpdated(List skus);

    Fragment getLifecycleOwner();
}
