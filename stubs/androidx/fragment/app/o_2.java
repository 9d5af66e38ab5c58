// AndroidX fragment stand-in: host holder.
package androidx.fragment.app;

import android.app.FragmentManager;

public class o_2 {
    public final Transactions f;

    public o_2(FragmentManager manager) {
        this.f = new Transactions(manager);
    }

    public static class Transactions {
        final FragmentManager manager;

        Transactions(FragmentManager manager) {
            this.manager = manager;
        }

        public void E() {
            manager.executePendingTransactions();
        }
    }
}
