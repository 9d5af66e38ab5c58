/*
 * A base for the app's fragments. It narrows requireActivity to BaseActivity and sets up screen
 * tracking.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.tamil.categories.BaseActivity;
import app.tracking.TrackingWrapper;

import com.aspulstudios.mozhi101.shared.MPAppSession;

public abstract class BaseFragment extends Fragment {
    public TrackingWrapper tracker;

    /**
     * LessonsActivity runs the normal back press only when this returns true.
     */
    public abstract boolean dismissPopupIfShowing();

    @Override
    public BaseActivity requireActivity() {
        // The cast fails with ClassCastException if the host is not a BaseActivity.
        return (BaseActivity) super.requireActivity();
    }

    /* Takes the application's tracker and logs the screen. */
    public void setupScreen(Bundle bundle, String screenName) {
        // Must run while attached, since requireActivity throws otherwise; the application must be
        // an MPAppSession.
        this.tracker = ((MPAppSession) requireActivity().getApplication()).getTracker();
        this.tracker.logEvent(screenName);
    }
}
