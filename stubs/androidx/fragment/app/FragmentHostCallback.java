// AndroidX fragment stand-in: the host's fragment manager.
package androidx.fragment.app;

import android.app.FragmentManager;

public class FragmentHostCallback {
    public final FragmentManager fragmentManager;

    public FragmentHostCallback(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
