/*
 * Owns the upgrade popup of the lessons menu. The constructor inflates popup_upgrade and sets the
 * app font on it. It then builds a LetterDetailPopup and hands it the views, trackers, container
 * and this controller. showUpgrade later fills that popup with an offer and shows it centered over
 * the container. It relies on details, so the constructor must have finished first.
 */
package app.popups;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import app.R;
import app.lessons.LessonsFragment;
import app.lessons.LetterDetailPopup;
import app.purchases.PurchaseClickListener;
import app.purchases.PurchaseManager;
import app.tamil.categories.BaseActivity;

import com.aspulstudios.mozhi101.shared.MPAppSession;
import com.google.android.gms.internal.measurement.LocalStore;

/* Builds the upgrade popup over the lessons menu and shows the offer in it. */
public final class PopupController {
    public BaseActivity activity;
    public LocalStore repository;
    public LetterDetailPopup details;
    public ViewGroup container;
    public LessonsFragment fragment;

    public PopupController(BaseActivity activity, ViewGroup container, LessonsFragment fragment) {
        this.activity = activity;
        this.container = container;
        this.fragment = fragment;
        MPAppSession application = (MPAppSession) activity.getApplication();
        this.repository = application.getLessonRepository();
        // With attachToRoot false, the container supplies layout params only; the view itself
        // lives in the popup window.
        ViewGroup content = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.popup_upgrade, container, false);
        // The font is set before the popup takes the view, so every TextView already has it when
        // first shown.
        fragment.viewStyler.apply(content);
        LetterDetailPopup popup = new LetterDetailPopup(activity, content);
        // Both tracker fields get the same application tracker.
        popup.analytics = application.getTracker();
        popup.settingsAnalytics = application.getTracker();
        popup.messageView = (TextView) content.findViewById(R.id.popup_message);
        popup.hintView = (TextView) content.findViewById(R.id.popup_hint);
        popup.gridView = (GridView) content.findViewById(R.id.popup_grid);
        popup.contentView = content.findViewById(R.id.popup_buy);
        // The container serves both as the popup's anchor and as the place showUpgrade shows it.
        popup.anchorView = container;
        popup.controller = this;
        popup.activity = activity;
        popup.hasContent = true;
        this.details = popup;
    }

    /* Offers the upgrade sku to owners of the consonants, else the full sku, at the store's price. */
    public void showUpgrade(String category) {
        PurchaseManager purchaseManager = ((MPAppSession) this.activity.getApplication()).getPurchaseManager();
        // Owning tamil.consonants gives tamil.upgrade.alphanum; owning nothing, or only other
        // skus, gives tamil.alphanum.v2.
        String sku = purchaseManager.getPurchasedSkus().contains("tamil.consonants") ? "tamil.upgrade.alphanum" : "tamil.alphanum.v2";
        // The buy listener captures this sku, so a popup already showing keeps its offer. category
        // is null when the IAP button opens the popup.
        this.details.showUpgradeMessage(sku, purchaseManager.getPrice(sku), category, new PurchaseClickListener(purchaseManager, this.activity, sku));
        this.details.showAt(this.container);
    }
}
