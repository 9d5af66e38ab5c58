/*
 * Robolectric tests of the lessons menu from launch to purchase and back. Each test launches
 * LessonsActivity through the base class helpers, reads the RecyclerView grid, and checks entry
 * types, layout, lock state, logged events and the draw screen. Remote flags and stored skus are
 * set before a fresh launch so that onCreate sees them. Purchases go through the billing client's
 * markOwned, whose effect shows in PurchaseManager's stored skus and in a redrawn grid.
 */
package app.lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.letters.AssetUtils;
import app.purchases.PurchaseManager;

import com.aspulstudios.mozhi101.draw.DrawActivity;
import com.google.android.gms.internal.measurement.LocalStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LessonsMenuTest extends MenuTestBase {
    /**
     * Joins entry types in list order; for example, a lesson header, three letters, a group header
     * and three letters give "41112111".
     */
    static String types(LessonsActivity activity) {
        StringBuilder types = new StringBuilder();
        for (Object entry : activity.fragment.adapter.items) {
            types.append(((LessonEntry) entry).type);
        }
        return types.toString();
    }

    /**
     * Returns the holder's content, the only child of each FrameLayout cell.
     */
    static View content(RecyclerView grid, int position) {
        return ((FrameLayout) grid.getChildAt(position)).getChildAt(0);
    }

    @Test
    public void launcherShowsLessonsFromJson() {
        LessonsActivity activity = launch();
        RecyclerView grid = grid(activity);
        // Every entry has a laid-out child, so grid child i is entry i.
        assertEquals(activity.fragment.adapter.items.size(), grid.getChildCount());
        assertEquals("Vowels", ((TextView) content(grid, 0)).getText());
        // The first lesson has eight entries, so the second lesson's header is at 8 and the
        // third's at 16.
        assertEquals("Consonants", ((TextView) content(grid, 8)).getText());
        assertEquals("compound1", ((TextView) content(grid, 16)).getText());
        assertTrue(events().contains("lessons_menu"));
    }

    @Test
    public void entriesFollowGroupsSkippedQuizzesAndQuizFlag() {
        // Without the flag, the third lesson has no group header. With the flag, a quiz follows
        // each group's last letter: Vowels gains two quizzes. In the second lesson, the first
        // group's last item skips its quiz, so only the final quiz appears. The third lesson gains
        // one.
        assertEquals("41112111" + "41112111" + "41111", types(launch()));
        remote("a_let_qz", "true");
        assertEquals("4111321113" + "411121113" + "411113", types(launch()));
    }

    @Test
    public void gridSpansHeadersOverStyledColumnsWithSpacingFontAndImages() {
        LessonsActivity activity = launch();
        RecyclerView grid = grid(activity);
        // A width of exactly 400 px and unbounded height, so every entry is laid out as a child.
        grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 400, grid.getMeasuredHeight());
        int space = AssetUtils.dpToPx(activity, 4.0f);
        assertEquals(4, grid.layoutManager.spanCount);
        // A header spans all 4 columns: 400 minus one inset on each side.
        assertEquals(400 - 2 * space, grid.getChildAt(0).getWidth());
        // One column is 400 / 4 = 100 px, less two insets.
        assertEquals(100 - 2 * space, grid.getChildAt(1).getWidth());
        // The second column starts at 100 plus its left inset.
        assertEquals(100 + space, grid.getChildAt(2).getLeft());
        assertEquals(400 - 2 * space, grid.getChildAt(4).getWidth());
        // Position 4 is the group header; the next row starts two insets below it.
        assertEquals(grid.getChildAt(4).getBottom() + 2 * space, grid.getChildAt(5).getTop());
        assertEquals(AssetUtils.getTypeface(activity, "fonts/SpectralSC-SemiBold.ttf"), ((TextView) content(grid, 0)).getTypeface());
        assertTrue(((android.widget.ImageView) content(grid, 1)).getDrawable() instanceof BitmapDrawable);
        remote("a_fv_co_le_me", "true");
        // With this flag set, a fresh launch lays the grid out in five columns.
        assertEquals(5, grid(launch()).layoutManager.spanCount);
    }

    @Test
    public void createLogsWhetherStoredSkusAreAllOwned() {
        // With nothing stored, launch logs iap2_skus_1; once both skus are stored, the next launch
        // logs iap2_skus_0.
        launch();
        assertTrue(events().contains("iap2_skus_1"));
        session().getSharedPreferences(LocalStore.prefsName, Context.MODE_PRIVATE).edit().putString("store_key_purchased_skus", "tamil.consonants;;tamil.alphanum").commit();
        launch();
        assertTrue(events().contains("iap2_skus_0"));
    }

    @Test
    public void unlockedLetterOpensDrawScreenAndLockedOneOffersUpgrade() {
        // A 1000 ms clip with no prepare delay lets the draw screen's player start right away.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        LessonsActivity activity = launch();
        // Position 1 is Vowels letter 1, which lessons.json lists as free.
        grid(activity).getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Vowels", started.getStringExtra("category"));
        assertEquals("1", started.getStringExtra("letter"));
        assertEquals(1, session().getActivityTracker().openCount);
        DrawActivity draw = Robolectric.buildActivity(DrawActivity.class, started).setup().get();
        assertTrue(draw.letterView.getDrawable() instanceof BitmapDrawable);
        // The letter's sound is already playing right after the draw screen's setup.
        assertTrue(((MediaPlayer) draw.soundPlayer.players.get(0)).isPlaying());

        // Position 3 is Vowels letter 3, which is locked: the click starts no activity and shows
        // the upgrade popup instead.
        grid(activity).getChildAt(3).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.fragment.popup.details.window.isShowing());
    }

    @Test
    public void lockRuleFollowsFreeLettersAndOwnedSkusOfTheCategory() {
        LessonsActivity activity = launch();
        RecyclerView grid = grid(activity);
        // Vowels 1 is free in lessons.json, Consonants 1 by the free-letter rule; Vowels 3 is not.
        assertEquals(1.0f, grid.getChildAt(1).getAlpha(), 0);
        assertEquals(1.0f, grid.getChildAt(9).getAlpha(), 0);
        assertEquals(0.3f, grid.getChildAt(3).getAlpha(), 0);
        // tamil.other is not in the Vowels group, so the letter stays dimmed.
        session().getPurchaseManager().billing.markOwned("tamil.other");
        assertEquals(0.3f, grid.getChildAt(3).getAlpha(), 0);
        session().getPurchaseManager().billing.markOwned("tamil.consonants");
        // Owning tamil.consonants unlocks Vowels letter 3, and the grid is rebound without a
        // relaunch.
        assertEquals(1.0f, grid.getChildAt(3).getAlpha(), 0);
        // The billing client reports both owned skus, joined with ";;" in the order they were
        // bought.
        assertEquals("tamil.other;;tamil.consonants", session().getSharedPreferences(LocalStore.prefsName, Context.MODE_PRIVATE).getString("store_key_purchased_skus", null));
    }

    @Test
    public void purchaseWhilePausedRedrawsOnceOnResume() {
        LessonsActivity activity = launch();
        PurchaseManager purchaseManager = session().getPurchaseManager();
        this.controller.pause();
        // While paused, the manager has no listener, so the purchase leaves the grid unchanged.
        assertNull(purchaseManager.listener);
        purchaseManager.billing.markOwned("tamil.alphanum");
        assertEquals(0.3f, grid(activity).getChildAt(3).getAlpha(), 0);
        this.controller.resume();
        // Resume rebinds the grid once and clears pendingRefresh.
        assertEquals(1.0f, grid(activity).getChildAt(3).getAlpha(), 0);
        assertFalse(activity.fragment.pendingRefresh);
    }

    @Test
    public void backClosesThePopupFirstThenLeaves() {
        LessonsActivity activity = launch();
        // The IAP button opens the upgrade popup with no category.
        activity.findViewById(R.id.iap_button).performClick();
        activity.onBackPressed();
        assertFalse(activity.fragment.popup.details.window.isShowing());
        assertFalse(activity.isFinishing());
        // The first back press only closed the popup; this second one finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
