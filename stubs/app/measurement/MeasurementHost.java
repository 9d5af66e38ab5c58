// Measurement SDK stand-in: host, one per process.
package app.measurement;

import android.content.Context;

import java.time.Clock;

public class MeasurementHost {
    static MeasurementHost instance;
    public final MeasurementLog log = new MeasurementLog();
    public final Clock clock = Clock.systemUTC();
    public final EventTracker eventTracker = new EventTracker();
    public boolean enabled = true;

    public static synchronized MeasurementHost getInstance(Context context, Object options, Object id) {
        if (instance == null) {
            instance = new MeasurementHost();
        }
        return instance;
    }

    public static void ensureInitialized(MeasurementLog log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public EventTracker getEventTracker() {
        return eventTracker;
    }
}
