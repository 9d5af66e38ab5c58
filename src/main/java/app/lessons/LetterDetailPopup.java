/*
 * Fills a popup that either offers an upgrade purchase or shows a plain message, with a grid of
 * sample letters under either one. showUpgradeMessage builds the offer text from a remote-config
 * variant for two SKUs or from a string resource, shows the clickable content view and logs an
 * event indexed by SKU. showMessage and showLetter show the message with the hint view instead.
 * Each path ends in updateGrid, which hides the grid when there is no category or hasContent is
 * false, and otherwise attaches a new LetterGridAdapter unless the category matches lastCategory.
 * The views, activity, controller and both trackers are assigned from outside the constructor and
 * must be set before any of these methods runs.
 */
package app.lessons;

import app.R;
import app.config.RemoteSettings;
import app.configstore.ConfigValueReader;
import app.grid.LetterGridAdapter;
import app.grid.LetterItem;
import app.letters.PlaybackTask;
import app.popups.PopupController;
import app.purchases.PurchaseClickListener;
import app.runtime.TextUtil;
import app.tamil.categories.BaseActivity;
import app.tamil.categories.TamilCategories;
import app.tracking.TrackingWrapper;
import app.ui.PopupBase;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import callbacks.LetterCallback;

import com.aspulstudios.mozhi101.shared.MPAppSession;
import com.google.android.gms.internal.measurement.LocalStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LetterDetailPopup extends PopupBase {
    public TrackingWrapper analytics;
    /**
     * Used only for isIapUitEnabled, which reads RemoteSettings and does not touch the wrapper's
     * payload.
     */
    public TrackingWrapper settingsAnalytics;
    public TextView messageView;
    public TextView hintView;
    public GridView gridView;
    /**
     * Category of the grid built last; updateGrid compares against it to skip rebuilding the
     * adapter.
     */
    public String lastCategory;
    public PopupController controller;
    /**
     * When false, updateGrid always hides the grid and logs "m_ia_pi_0".
     */
    public boolean hasContent;
    public View contentView;
    public View anchorView;
    public BaseActivity activity;

    public LetterDetailPopup(Context context, View view) {
        super(context, view);
    }

    public final void showUpgradeMessage(String sku, String price, String category, PurchaseClickListener clickListener) {
        String message;
        // Only these two SKUs get a variant-based message; every other SKU leaves message null and
        // uses the resource string.
        if ("tamil.alphanum.v2".equals(sku) || "tamil.upgrade.alphanum".equals(sku)) {
            ((MPAppSession) this.activity.getApplication()).getTracker().getClass();
            ConfigValueReader reader = RemoteSettings.getInstance().valueReader;
            // The variant comes from primaryCache when present there, and listeners are then
            // notified with that cache's contents. Otherwise it comes from fallbackCache, and if
            // both lack it the key is logged as missing and "" is used.
            String variant = ConfigValueReader.readString(reader.primaryCache, "a_ia_msg_var");
            if (variant != null) {
                reader.notifyListeners("a_ia_msg_var", reader.primaryCache.load());
            } else {
                variant = ConfigValueReader.readString(reader.fallbackCache, "a_ia_msg_var");
                if (variant == null) {
                    ConfigValueReader.logMissing("a_ia_msg_var", "String");
                    variant = "";
                }
            }
            // 65535 is the largest char value and stands for no matching variant, which selects
            // the final default text.
            char choice = 65535;
            // The hash checks are a string switch, and the equals calls guard against collisions.
            // For "b", hashCode is 98, equals("b") holds and choice becomes 1, giving the
            // "one-time payment of %s" text; "" or any other value keeps 65535.
            int hash = variant.hashCode();
            if (hash != 97) {
                if (hash != 98) {
                    if (hash == 99 && variant.equals("c")) {
                        choice = 2;
                    }
                } else if (variant.equals("b")) {
                    choice = 1;
                }
            } else if (variant.equals("a")) {
                choice = 0;
            }
            // The price is inserted at %s in whichever text is chosen.
            message = String.format(choice != 0 ? choice != 1 ? choice != 2 ? "Get full access to all letters, numbers, quizzes, and more for just %s!" : "Get full access to all letters, numbers, quizzes, and more for just %s one-time!" : "Unlock all letters, numbers, quizzes, and more for just a one-time payment of %s!" : "Get lifetime access to all letters, numbers, quizzes, and more for just %s!", price);
        } else {
            message = null;
        }
        if (TextUtils.isEmpty(message)) {
            Resources resources = this.activity.getResources();
            // Description and consonant label are looked up by SKU in TamilCategories; a SKU
            // missing from either map formats as "null".
            message = resources.getString(R.string.upgrade_offer, TamilCategories.categoryDescriptions.get(sku), TamilCategories.consonantLabels.get(sku), price);
        }
        this.messageView.setText(message);
        this.contentView.setOnClickListener(clickListener);
        this.contentView.setVisibility(View.VISIBLE);
        // The offer shows the clickable content view and hides the hint; showMessage shows the
        // reverse.
        this.hintView.setVisibility(View.GONE);
        updateGrid(category);
        List skuList = Arrays.asList("tamil.consonants", "tamil.alphanum", "tamil.alphanum.v2", "tamil.upgrade.alphanum");
        int index = skuList.indexOf(sku);
        // The SKU's position in this list, 0 to 3, is passed to TextUtil.append with the prefix
        // "iask_"; any SKU not listed logs "iask_u".
        this.analytics.logEvent(index == -1 ? "iask_u" : TextUtil.append(index, "iask_"));
    }

    public final void showMessage(String message, String category, String eventName) {
        // With the flag on, the whole update is handed to PlaybackTask kind 1 (showLetter) on the UI
        // thread and nothing more runs here.
        if (this.settingsAnalytics.isIapUitEnabled()) {
            this.activity.runOnUiThread(new PlaybackTask(this, message, category, eventName, null, 1));
            return;
        }
        // Without the flag, the same steps as showLetter run on the calling thread, so the caller
        // must already be on the UI thread to touch these views.
        this.analytics.logEvent(eventName);
        this.messageView.setText(message);
        this.contentView.setVisibility(View.GONE);
        this.hintView.setVisibility(View.VISIBLE);
        updateGrid(category);
    }

    /* The update of showMessage, run on the UI thread. */
    public final void showLetter(String message, String category, String eventName, LetterCallback callback) {
        this.analytics.logEvent(eventName);
        this.messageView.setText(message);
        this.contentView.setVisibility(View.GONE);
        this.hintView.setVisibility(View.VISIBLE);
        updateGrid(category);
    }

    public final void updateGrid(String category) {
        // A null category hides the grid without logging, unlike the hasContent case below.
        if (category == null) {
            this.gridView.setVisibility(View.GONE);
            return;
        }
        if (!this.hasContent) {
            this.gridView.setVisibility(View.GONE);
            this.analytics.logEvent("m_ia_pi_0");
            return;
        }
        this.gridView.setVisibility(View.VISIBLE);
        this.analytics.logEvent("m_ia_pi_1");
        // The visibility change and the "m_ia_pi_1" event still happen on every call; only the
        // adapter rebuild is skipped when the category is unchanged.
        if (this.lastCategory != null && this.lastCategory.equals(category)) {
            return;
        }
        BaseActivity controllerActivity = (BaseActivity) controller.activity;
        Context applicationContext = controllerActivity.getApplicationContext();
        // The letter source is built from the controller's activity context and repository on each
        // rebuild.
        LocalStore letterSource = new LocalStore(14, false);
        letterSource.context = applicationContext;
        letterSource.repository = controller.repository;
        HashMap map = TamilCategories.categoryGroups;
        Set set = (Set) ((MPAppSession) controllerActivity.getApplication()).getPurchaseManager().getPurchasedSkus();
        // Owners of "tamil.consonants" see the grid for "tamil.upgrade.alphanum"; everyone else
        // sees the grid for "tamil.alphanum.v2".
        String sku = "tamil.alphanum.v2";
        if (((HashSet) set).contains("tamil.consonants")) {
            sku = "tamil.upgrade.alphanum";
        }
        ArrayList matchingCategories = new ArrayList();
        // Collects the categoryGroups keys whose SKU list contains the chosen SKU, in HashMap
        // iteration order, which is unspecified.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (((List) entry.getValue()).contains(sku)) {
                matchingCategories.add((String) entry.getKey());
            }
        }
        // the requested category is shown first
        if (matchingCategories.size() > 1 && matchingCategories.contains(category)) {
            matchingCategories.remove(category);
            matchingCategories.add(0, category);
        }
        HashMap presets = new HashMap();
        // Each preset holds 16 items, four (labelled "1" to "4") from each of four categories. The
        // two presets differ only in the second group, compound1 for the v2 SKU and compound2 for
        // the upgrade SKU.
        presets.put("tamil.alphanum.v2", new ArrayList(Arrays.asList(new LetterItem("1", "Vowels"), new LetterItem("2", "Vowels"), new LetterItem("3", "Vowels"), new LetterItem("4", "Vowels"), new LetterItem("1", "compound1"), new LetterItem("2", "compound1"), new LetterItem("3", "compound1"), new LetterItem("4", "compound1"), new LetterItem("1", "compound4"), new LetterItem("2", "compound4"), new LetterItem("3", "compound4"), new LetterItem("4", "compound4"), new LetterItem("1", "Numbers"), new LetterItem("2", "Numbers"), new LetterItem("3", "Numbers"), new LetterItem("4", "Numbers"))));
        presets.put("tamil.upgrade.alphanum", new ArrayList(Arrays.asList(new LetterItem("1", "Vowels"), new LetterItem("2", "Vowels"), new LetterItem("3", "Vowels"), new LetterItem("4", "Vowels"), new LetterItem("1", "compound2"), new LetterItem("2", "compound2"), new LetterItem("3", "compound2"), new LetterItem("4", "compound2"), new LetterItem("1", "compound4"), new LetterItem("2", "compound4"), new LetterItem("3", "compound4"), new LetterItem("4", "compound4"), new LetterItem("1", "Numbers"), new LetterItem("2", "Numbers"), new LetterItem("3", "Numbers"), new LetterItem("4", "Numbers"))));
        ArrayList presetItems = (ArrayList) presets.get(sku);
        List gridItems = presetItems;
        if (gridItems == null || presetItems.size() <= 0) {
            gridItems = (List) new HashMap().get(category);
        }
        // without a preset, 16 letters are split over the matching categories
        if (gridItems == null || gridItems.isEmpty()) {
            ArrayList builtItems = new ArrayList();
            switch (matchingCategories.size()) {
                case 1:
                    builtItems.addAll(letterSource.firstLetters(16, (String) matchingCategories.get(0)));
                    break;
                case 2:
                    builtItems.addAll(letterSource.firstLetters(8, (String) matchingCategories.get(0)));
                    builtItems.addAll(letterSource.firstLetters(8, (String) matchingCategories.get(1)));
                    break;
                case 3:
                    builtItems.addAll(letterSource.firstLetters(8, (String) matchingCategories.get(0)));
                    builtItems.addAll(letterSource.firstLetters(4, (String) matchingCategories.get(1)));
                    builtItems.addAll(letterSource.firstLetters(4, (String) matchingCategories.get(2)));
                    break;
                case 4:
                    builtItems.addAll(letterSource.firstLetters(4, (String) matchingCategories.get(0)));
                    builtItems.addAll(letterSource.firstLetters(4, (String) matchingCategories.get(1)));
                    builtItems.addAll(letterSource.firstLetters(4, (String) matchingCategories.get(2)));
                    builtItems.addAll(letterSource.firstLetters(4, (String) matchingCategories.get(3)));
                    break;
            }
            gridItems = builtItems;
        }
        GridView gridView = this.gridView;
        // A fresh adapter is attached on each rebuild, using the popup's owner as its context.
        LetterGridAdapter gridAdapter = new LetterGridAdapter();
        gridAdapter.context = (Context) owner;
        gridAdapter.items = gridItems;
        gridView.setAdapter(gridAdapter);
        // lastCategory is updated only after the adapter is attached, so a failure earlier in the
        // build leaves the old value and the next call retries.
        this.lastCategory = category;
    }
}
