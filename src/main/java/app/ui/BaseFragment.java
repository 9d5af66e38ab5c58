package app.ui;

import android.os.Bundle;

import androidx.fragment.app.n_2;

import app.tamil.categories.BaseActivity;
import app.tracking.TrackingWrapper;

import com.aspulstudios.mozhi101.shared.MPAppSession;

public abstract class BaseFragment extends n_2 {
    public TrackingWrapper tracker;

    public abstract boolean dismissPopupIfShowing();

    @Override
    public BaseActivity k() {
        return (BaseActivity) getActivity();
    }

    /* Takes the application's tracker and logs the screen. */
    public void setupScreen(Bundle bundle, String screenName) {
        this.tracker = ((MPAppSession) k().getApplication()).getTracker();
        this.tracker.logEvent(screenName);
    }
}
