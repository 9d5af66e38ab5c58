// Stand-in for the AndroidX Fragment: a framework Fragment, its host, is added to the activity and
// calls this fragment's lifecycle methods.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Fragment {
    public boolean mCalled;
    public final Host host = new Host();

    public Fragment() {
        this.host.fragment = this;
    }

    public void onCreate(Bundle bundle) {
    }

    /**
     * Abstract here; in AndroidX, onCreateView has a body and returns null unless a layout id was
     * given.
     */
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle);

    public void onPause() {
        this.mCalled = true;
    }

    public void onResume() {
        this.mCalled = true;
    }

    public Activity requireActivity() {
        // Returns whatever the host gives, null when detached, where AndroidX requireActivity
        // throws IllegalStateException.
        return this.host.getActivity();
    }

    public Context requireContext() {
        return this.host.getActivity();
    }

    public void startActivity(Intent intent) {
        this.host.startActivity(intent);
    }

    public static class Host extends android.app.Fragment {
        public Fragment fragment;

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            this.fragment.onCreate(bundle);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
            return this.fragment.onCreateView(inflater, container, bundle);
        }

        @Override
        public void onPause() {
            super.onPause();
            this.fragment.onPause();
        }

        @Override
        public void onResume() {
            super.onResume();
            this.fragment.onResume();
        }
    }
}
