/*
 * Walks a view tree depth-first and gives each TextView, subclasses included, the app font through
 * AssetUtils.
 */
package app.styling;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.letters.AssetUtils;

/* Sets the app font on every TextView of a view tree. */
public final class ViewStyler {
    public final Context context;

    public ViewStyler(Context context) {
        this.context = context;
    }

    /**
     * Only descendants are styled, never the group passed in, so a lone TextView needs a parent
     * group to be reached.
     */
    public void apply(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                AssetUtils.applyFont(this.context, (TextView) child);
            } else if (child instanceof ViewGroup) {
                apply((ViewGroup) child);
            }
        }
    }
}
