// Measurement SDK stand-in: session tracker.
package app.measurement;

public class SessionTracker {
    public Object host;
    public final SessionPrefs prefs = new SessionPrefs();
    public final EventRecorder recorder;
    final Thread thread = Thread.currentThread();

    public SessionTracker(MeasurementHost host) {
        this.host = host;
        this.recorder = new EventRecorder(host);
    }

    public void ensureOnThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Wrong thread");
        }
    }

    public void ensureReady() {
        if (host == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public SessionPrefs getPrefs() {
        return prefs;
    }

    public MeasurementLog getLog() {
        return ((MeasurementHost) host).log;
    }

    public EventRecorder getRecorder() {
        return recorder;
    }
}
