/*
 * Dims a view to 0.6 alpha while a finger is down and brings it back to full alpha on lift or
 * cancel.
 */
package app.letters;

import android.view.MotionEvent;
import android.view.View;

/* Shows a pressed look while the view is touched; the event is left to the view's own listeners. */
public final class TouchEffectListener implements View.OnTouchListener {
    public final View view;

    public TouchEffectListener(View view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // The dimmed view is the one given at construction, which need not be the touched view
            // v.
            this.view.setAlpha(0.6f);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Cancel restores the alpha too, so a gesture taken over by a parent does not leave
            // the view dimmed.
            this.view.setAlpha(1.0f);
        }
        return false;
    }
}
