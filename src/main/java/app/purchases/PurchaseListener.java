package app.purchases;

import androidx.fragment.app.n_2;

import java.util.List;

public interface PurchaseListener {
    void onLetterSelected(String category, String letter);

    void onPurchasesUpdated(List skus);

    n_2 getLifecycleOwner();
}
