/*
 * Wraps a focusable PopupWindow that is full width and as tall as its content.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupBase {
    public Context owner;
    public PopupWindow window;

    public PopupBase(Context owner, View content) {
        this.owner = owner;
        this.window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void showAt(View anchor) {
        // Centered in the anchor's window with zero offsets; the anchor only decides which window
        // it shows in.
        this.window.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
