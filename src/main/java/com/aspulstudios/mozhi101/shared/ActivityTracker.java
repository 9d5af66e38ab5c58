/*
 * A counter with no reset or locking; one letter click in the menu test leaves openCount at 1.
 */
package com.aspulstudios.mozhi101.shared;

/* Counts the screens opened from the menu. */
public final class ActivityTracker {
    public int openCount;

    public void onActivityOpened() {
        openCount++;
    }
}
