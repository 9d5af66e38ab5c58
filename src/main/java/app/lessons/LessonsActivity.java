/*
 * Opens the lessons menu fragment as the whole content and routes back presses through it.
 */
package app.lessons;

import android.os.Bundle;

import app.tamil.categories.BaseActivity;

/* The launcher screen: holds the lessons menu. */
public class LessonsActivity extends BaseActivity {
    public LessonsFragment fragment;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.fragment = new LessonsFragment();
        // commitNow attaches the fragment's view before onCreate returns, so the menu is in place
        // as soon as the activity is created.
        getFragmentManager().beginTransaction().replace(android.R.id.content, this.fragment.host).commitNow();
    }

    /* Back closes the popup first; with none showing, the normal back runs. */
    @Override
    public void onBackPressed() {
        // The menu test shows that a back press with the popup open only closes it, and the next
        // back press finishes the activity.
        if (this.fragment.dismissPopupIfShowing()) {
            super.onBackPressed();
        }
    }
}
