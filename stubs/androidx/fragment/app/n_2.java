// Stand-in for the AndroidX Fragment: the framework Fragment under the obfuscated members that its subclasses call.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class n_2 extends Fragment {
    public boolean C;

    public void t(Bundle bundle) {
    }

    public abstract View u(LayoutInflater inflater, ViewGroup container);

    public void y() {
        this.C = true;
    }

    public void z() {
        this.C = true;
    }

    public Activity k() {
        return getActivity();
    }

    public Context m() {
        return getActivity();
    }

    public void O(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        t(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return u(inflater, container);
    }

    @Override
    public void onPause() {
        super.onPause();
        y();
    }

    @Override
    public void onResume() {
        super.onResume();
        z();
    }
}
