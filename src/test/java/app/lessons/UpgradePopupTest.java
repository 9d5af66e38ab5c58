/*
 * Drives the upgrade popup of the lesson menu. It covers which wording and price the purchase
 * button shows under each remote variant and owned product, and which iask_ event each offer logs.
 * It also checks when the preset letter grid is shown or rebuilt, that tapping the offer reaches
 * the billing client without unlocking anything, and how showMessage behaves off the main thread
 * when iap_uit_t_enabled is set. Each case launches a fresh activity through the base class and
 * reads the popup's views directly.
 */
package app.lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;

import app.R;
import app.grid.LetterItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UpgradePopupTest extends MenuTestBase {
    @Test
    public void iapButtonOffersTheFullSkuInTheRemoteWordingWithoutGrid() {
        // Each pair is a value for a_ia_msg_var and a piece of text that the popup message must
        // contain for it.
        String[][] variants = {{"a", "Get lifetime access"}, {"b", "one-time payment of $4.99"}, {"c", "$4.99 one-time!"}, {"z", "Get full access to all letters, numbers, quizzes, and more for just $4.99!"}};
        for (String[] variant : variants) {
            remote("a_ia_msg_var", variant[0]);
            // A new activity is launched for every variant, so the flag set just before is the one
            // read when the popup text is built.
            LetterDetailPopup popup = launch().fragment.popup.details;
            this.controller.get().findViewById(R.id.iap_button).performClick();
            assertTrue(popup.window.isShowing());
            assertTrue(popup.messageView.getText().toString().contains(variant[1]));
            // The purchase offer shows the buy content, while the hint and the grid stay hidden.
            assertEquals(View.VISIBLE, popup.contentView.getVisibility());
            assertEquals(View.GONE, popup.hintView.getVisibility());
            assertEquals(View.GONE, popup.gridView.getVisibility());
        }
        // Events are cleared only before the test, so this searches the events of all four
        // launches.
        assertTrue(events().contains("iask_2"));
    }

    @Test
    public void consonantOwnersAreOfferedTheUpgradeSku() {
        LetterDetailPopup popup = launch().fragment.popup.details;
        // Marking consonants as owned changes the offer, which is expected to end in $2.99 and log
        // iask_3.
        session().getPurchaseManager().billing.markOwned("tamil.consonants");
        this.controller.get().fragment.popup.showUpgrade(null);
        assertTrue(popup.messageView.getText().toString().endsWith("$2.99!"));
        assertEquals("iask_3", events().get(events().size() - 1));
    }

    @Test
    public void otherSkusUseTheResourceStringAndUnlistedOnesLogUnknown() {
        LetterDetailPopup popup = launch().fragment.popup.details;
        // Called directly with a sku, price and two nulls; the text comes from the resource string
        // for that sku.
        popup.showUpgradeMessage("tamil.consonants", "$1.99", null, null);
        assertEquals("Unlock the consonant letters (Consonants) for just $1.99!", popup.messageView.getText().toString());
        // A known sku logs its own code (iask_0 here), while a sku with no code logs iask_u.
        assertEquals("iask_0", events().get(events().size() - 1));
        popup.showUpgradeMessage("tamil.unlisted", "$1", null, null);
        assertEquals("iask_u", events().get(events().size() - 1));
    }

    @Test
    public void lockedLetterShowsThePresetGridRebuiltOnlyForANewCategory() {
        LessonsActivity activity = launch();
        LetterDetailPopup popup = activity.fragment.popup.details;
        // The fourth grid cell is a locked letter; the last test checks its 0.3 alpha. Tapping it
        // opens the popup with the preset grid.
        grid(activity).getChildAt(3).performClick();
        assertEquals(View.VISIBLE, popup.gridView.getVisibility());
        ListAdapter shown = popup.gridView.getAdapter();
        // The preset grid has 16 letters, and the one at index 4 comes from the compound1
        // category.
        assertEquals(16, shown.getCount());
        assertEquals("compound1", ((LetterItem) shown.getItem(4)).category);
        assertTrue(events().contains("m_ia_pi_1"));
        // Asking again for the category already shown keeps the same adapter object, and a
        // different category builds a new one.
        popup.updateGrid("Vowels");
        assertSame(shown, popup.gridView.getAdapter());
        popup.updateGrid("Consonants");
        assertNotSame(shown, popup.gridView.getAdapter());
        // A null category hides the grid.
        popup.updateGrid(null);
        assertEquals(View.GONE, popup.gridView.getVisibility());
    }

    @Test
    public void buyAsksTheStoreForTheOfferedSkuAndUnlocksNothingUnpaid() {
        LessonsActivity activity = launch();
        grid(activity).getChildAt(3).performClick();
        // Tapping the offer content starts a purchase; the first BillingClient log line must name
        // the full sku tamil.alphanum.v2.
        activity.fragment.popup.details.contentView.performClick();
        assertTrue(ShadowLog.getLogsForTag("BillingClient").get(0).msg.contains("tamil.alphanum.v2"));
        // No purchase completes here, so nothing is owned and the cell keeps its locked alpha.
        assertTrue(session().getPurchaseManager().getPurchasedSkus().isEmpty());
        assertEquals(0.3f, grid(activity).getChildAt(3).getAlpha(), 0);
    }

    @Test
    public void messageShowsHintAndGridDirectlyOrOnTheUiThreadWithTheFlag() throws Exception {
        LetterDetailPopup popup = launch().fragment.popup.details;
        // Arguments are the message, the grid category and the event name to log.
        popup.showMessage("Thanks", "Vowels", "iap_done");
        assertEquals("Thanks", popup.messageView.getText().toString());
        assertEquals(View.GONE, popup.contentView.getVisibility());
        assertEquals(View.VISIBLE, popup.hintView.getVisibility());
        assertEquals(View.VISIBLE, popup.gridView.getVisibility());
        // The given event is second to last, because showMessage logs one more event after it.
        assertEquals("iap_done", events().get(events().size() - 2));

        remote("iap_uit_t_enabled", "true");
        // With the flag set, a call from a background thread is posted to the main looper instead
        // of changing views on that thread.
        Thread background = new Thread(() -> popup.showMessage("Later", null, "iap_later"));
        background.start();
        background.join();
        // The background thread has finished, but the posted update has not run yet, so the old
        // text stays.
        assertEquals("Thanks", popup.messageView.getText().toString());
        // Running the main looper's queued work applies the posted message; its null category
        // hides the grid.
        ShadowLooper.idleMainLooper();
        assertEquals("Later", popup.messageView.getText().toString());
        assertEquals(View.GONE, popup.gridView.getVisibility());
        // Here iap_later is the last event, so this call logs nothing after it.
        assertEquals("iap_later", events().get(events().size() - 1));
    }
}
