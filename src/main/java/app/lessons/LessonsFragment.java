/*
 * Shows the lesson menu as a grid of lesson headers, group headers, letter cells and inserted quiz
 * entries, and opens the drawing screen when a letter is picked. onCreate takes the lesson
 * repository, purchase manager and tracker from the application object and loads the lessons.
 * onCreateView then flattens those lessons into the adapter's item list and wires the grid, the
 * purchase button and the popup controller. Purchased SKUs reach the adapter only through
 * refreshAdapter, which runs on letter selection, on purchase updates and on the first resume
 * after a pause. The fragment is the purchase manager's listener only between onResume and
 * onPause.
 */
package app.lessons;

import app.R;
import app.adapters.ItemSpacingDecoration;
import app.adapters.LessonsAdapter;
import app.common.QuizInserter;
import app.config.RemoteSettings;
import app.letters.AssetUtils;
import app.listeners.ActionClickListener;
import app.model.Lesson;
import app.model.LessonItem;
import app.popups.AssetLoaderFactory;
import app.popups.PopupController;
import app.purchases.PurchaseListener;
import app.purchases.PurchaseManager;
import app.quiz.QuizState;
import app.styling.ViewStyler;
import app.styling.ViewStylers;
import app.tamil.categories.BaseActivity;
import app.tracking.TrackingWrapper;
import app.ui.BaseFragment;
import app.ui.PopupBase;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspulstudios.mozhi101.draw.DrawActivity;
import com.aspulstudios.mozhi101.shared.MPAppSession;
import com.google.android.gms.internal.measurement.LocalStore;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class LessonsFragment extends BaseFragment implements PurchaseListener {

    public LocalStore repository;
    /**
     * Raw list of Lesson objects filled in onCreate; onCreateView reads it, so onCreate must have
     * run first.
     */
    public ArrayList lessons;
    public PurchaseManager purchaseManager;
    public TrackingWrapper analytics;
    public LessonsAdapter adapter;
    public PopupController popup;
    public ViewStyler viewStyler;
    /**
     * Set by onPause so that the next onResume reloads the purchased SKUs, which may have changed
     * while no listener was registered.
     */
    public boolean pendingRefresh = false;

    /**
     * Returns true when the popup window was already closed and false when this call closed it.
     * The cast throws ClassCastException if popup.details holds another PopupBase type, and popup
     * is only set at the end of onCreateView.
     */
    @Override
    public final boolean dismissPopupIfShowing() {
        PopupBase details = (LetterDetailPopup) popup.details;
        boolean notShowing;
        if (((PopupWindow) details.window).isShowing()) {
            ((PopupWindow) details.window).dismiss();
            notShowing = false;
        } else {
            notShowing = true;
        }
        return notShowing;
    }

    /**
     * The activity tracker is notified before DrawActivity starts; the lesson type and letter
     * travel as the "category" and "letter" extras.
     */
    public final void openDrawActivity(String lessonType, String letter) {
        MPAppSession application = (MPAppSession) requireActivity().getApplication();
        application.getActivityTracker().onActivityOpened();
        Intent intent = new Intent(requireActivity(), DrawActivity.class);
        intent.putExtra("category", lessonType);
        intent.putExtra("letter", letter);
        startActivity(intent);
    }

    /**
     * Swaps in the purchase manager's current SKU set and notifies the adapter's observers that
     * the whole data set changed, so every bound cell is redrawn against the new set.
     */
    public final void refreshAdapter() {
        LessonsAdapter lessonsAdapter = adapter;
        lessonsAdapter.purchasedSkus = purchaseManager.getPurchasedSkus();
        lessonsAdapter.mObservable.notifyChanged();
    }

    @Override
    public final void onLetterSelected(String lessonType, String letter) {
        refreshAdapter();
        openDrawActivity(lessonType, letter);
    }

    @Override
    public final void onPurchasesUpdated(List list) {
        refreshAdapter();
    }

    @Override
    public final Fragment getLifecycleOwner() {
        return this;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Screen setup runs before any field is filled, with "lessons_menu" as the screen name.
        setupScreen(bundle, "lessons_menu");
        MPAppSession application = (MPAppSession) requireActivity().getApplication();
        this.repository = application.getLessonRepository();
        this.purchaseManager = application.getPurchaseManager();
        this.analytics = application.getTracker();
        this.viewStyler = ViewStylers.forActivity(requireActivity());
        // Lessons are loaded here, ahead of onCreateView, because the grid items are built from
        // this list.
        this.lessons = repository.loadLessons(requireContext());
        LocalStore settingsStore = application.getSettingsStore();
        // The saved SKUs are one string joined by ";;"; a missing key returns the default "",
        // which leads to an empty set below.
        String stored = settingsStore.context.getSharedPreferences(LocalStore.prefsName, Context.MODE_PRIVATE).getString("store_key_purchased_skus", "");
        HashSet storedSkus;
        if (stored != null && !stored.isEmpty()) {
            // For example, a stored value of "x;;y" becomes the set {"x", "y"}.
            String[] parts = stored.split(";;");
            storedSkus = new HashSet(Arrays.asList(parts));
        } else {
            storedSkus = new HashSet();
        }
        // Logs "iap2_skus_1" when the live purchase set holds every stored SKU, and "iap2_skus_0"
        // otherwise; an empty stored set always gives "iap2_skus_1".
        if (this.purchaseManager.getPurchasedSkus().containsAll(storedSkus)) {
            tracker.logEvent("iap2_skus_1");
        } else {
            tracker.logEvent("iap2_skus_0");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        ViewGroup containerVG = (ViewGroup) inflater.inflate(R.layout.fragment_lessons, container, false);

        viewStyler.apply(containerVG);
        analytics.getClass();
        // The column count is five unless the remote flag "a_fv_co_le_me" is off. In that case it
        // comes from numColumns in the LessonsGrid style, which still falls back to 5 when the
        // attribute is absent.
        int numCols = 5;
        if (!RemoteSettings.getInstance().getBoolean("a_fv_co_le_me")) {
            TypedArray attrs = requireContext().obtainStyledAttributes(R.style.LessonsGrid, new int[]{android.R.attr.numColumns});
            numCols = attrs.getInt(0, 5);
            // The TypedArray is recycled right after the one read, so it must not be used past
            // this point.
            attrs.recycle();
        }

        BaseActivity activity = requireActivity();
        ArrayList lessons = this.lessons;
        TrackingWrapper tracking = this.analytics;
        LessonsAdapter lessonsAdapter = new LessonsAdapter();
        lessonsAdapter.activity = activity;
        lessonsAdapter.listener = this;
        lessonsAdapter.viewStyler = this.viewStyler;
        lessonsAdapter.purchasedSkus = new HashSet();

        QuizInserter quizInserter = new QuizInserter();
        QuizState quizState = new QuizState();
        quizState.results = new HashMap();
        quizInserter.quizState = quizState;
        tracking.getClass();
        // Whether quiz entries appear is read once per view creation from the remote flag
        // "a_let_qz".
        quizInserter.quizEnabled = RemoteSettings.getInstance().getBoolean("a_let_qz");

        // a header per lesson, a group header before each group start and quiz entries after groups
        ArrayList items = new ArrayList();
        // Entry kinds are 4 for the lesson header, 2 for a group header and 1 for a letter. For
        // items A, B (startsGroup) and C, the order is 4, A, quiz(A), 2, B, C, quiz(C). The quiz
        // before a group is passed the item just before it, and skipsQuiz drops only that quiz,
        // not the group header.
        for (int lessonIndex = 0; lessonIndex < lessons.size(); lessonIndex++) {
            Lesson lesson = (Lesson) lessons.get(lessonIndex);
            items.add(new LessonEntry(4, null, lesson));

            ArrayList lessonEntries = new ArrayList();
            for (int itemIndex = 0; itemIndex < lesson.items.size(); itemIndex++) {
                LessonItem item = (LessonItem) lesson.items.get(itemIndex);
                if (item.startsGroup) {
                    if (!item.skipsQuiz) {
                        quizInserter.addQuizItem(lessonEntries, lesson, (LessonItem) lesson.items.get(itemIndex - 1));
                    }
                    lessonEntries.add(new LessonEntry(2, null, lesson));
                }
                lessonEntries.add(new LessonEntry(1, item, lesson));
            }
            // Each lesson ends with a quiz for its last item, so a lesson needs at least one item;
            // get(size() - 1) throws on an empty list.
            quizInserter.addQuizItem(lessonEntries, lesson, (LessonItem) lesson.items.get(lesson.items.size() - 1));
            items.addAll(lessonEntries);
        }
        lessonsAdapter.items = items;

        // prepend puts AssetLoaderFactory ahead of Glide's other String-to-InputStream loaders, so
        // String image models go to it first; this runs on every onCreateView.
        com.bumptech.glide.Glide.get(activity).glideContext.getRegistry().prepend(String.class, InputStream.class, new AssetLoaderFactory(activity));
        // The placeholder is fully transparent.
        lessonsAdapter.placeholder = new ColorDrawable(Color.parseColor("#00000000"));
        this.adapter = lessonsAdapter;
        this.adapter.purchasedSkus = this.purchaseManager.getPurchasedSkus();

        RecyclerView recyclerView = containerVG.findViewById(R.id.lessons_grid);
        GridLayoutManager layoutManager = new GridLayoutManager(numCols);
        layoutManager.mSpanSizeLookup = new LessonSpanSizeLookup(this, numCols);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.adapter);
        recyclerView.addItemDecoration(new ItemSpacingDecoration(requireContext()));

        LinearLayout iapView = containerVG.findViewById(R.id.iap_button);
        AssetUtils.addTouchEffect(iapView);
        iapView.setOnClickListener(new ActionClickListener(4, this));

        // The popup controller is created last, with the inflated root; dismissPopupIfShowing
        // depends on this field.
        this.popup = new PopupController(requireActivity(), containerVG, this);
        return containerVG;
    }

    /**
     * Stops purchase callbacks while paused and flags a refresh, so that purchases finished in the
     * meantime are picked up in onResume.
     */
    @Override
    public final void onPause() {
        purchaseManager.listener = null;
        pendingRefresh = true;
        mCalled = true;
    }

    @Override
    public final void onResume() {
        // The listener is registered again before the catch-up refresh, so no update falls between
        // the refresh and the registration.
        this.purchaseManager.listener = this;
        if (this.pendingRefresh) {
            refreshAdapter();
            this.pendingRefresh = false;
        }
        super.onResume();
    }
}
