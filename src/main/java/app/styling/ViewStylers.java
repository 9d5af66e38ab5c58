/*
 * Makes a new ViewStyler that uses the activity as its context.
 */
package app.styling;

import android.app.Activity;

public final class ViewStylers {
    public static ViewStyler forActivity(Activity activity) {
        return new ViewStyler(activity);
    }
}
