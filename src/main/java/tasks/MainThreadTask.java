/*
 * A Runnable whose action depends on kind; the target is cast only for kind 1, and other kinds do
 * nothing.
 */
package tasks;

import android.media.MediaPlayer;

/* A main-thread call by kind: 1 starts a prepared MediaPlayer. */
public final class MainThreadTask implements Runnable {
    public final int kind;
    public final Object target;

    public MainThreadTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            ((MediaPlayer) this.target).start();
        }
    }
}
