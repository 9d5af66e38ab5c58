// Measurement SDK stand-in: engagement tracker.
package app.measurement;

public class EventTracker {
    public int sessionTimeouts;

    public void onSessionTimeout() {
        sessionTimeouts++;
    }
}
