/*
 * One click listener class serves several buttons, told apart by kind. The target is cast to match
 * the kind.
 */
package app.listeners;

import android.view.View;

import app.lessons.LessonsFragment;

/* A click chosen by kind: 4 is the IAP button, which offers the upgrade with no category. */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Any other kind does nothing. Kind 4 expects the target to be the LessonsFragment.
        if (this.kind == 4) {
            ((LessonsFragment) this.target).popup.showUpgrade(null);
        }
    }
}
