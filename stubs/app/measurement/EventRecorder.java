// Measurement SDK stand-in: event recorder, keeping what it gets.
package app.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EventRecorder {
    public Object host;
    public final List<List> events = new ArrayList<>();
    public final List<List> properties = new ArrayList<>();

    public EventRecorder(Object host) {
        this.host = host;
    }

    public void recordEvent(String origin, String name, Bundle params, boolean fromApp, boolean checked, long time) {
        logEvent(origin, name, time, params);
    }

    public void logEvent(String origin, String name, long time, Bundle params) {
        events.add(Arrays.asList(origin, name, params, time));
    }

    public void setUserProperty(long time, Object value, String origin, String name) {
        properties.add(Arrays.asList(origin, name, value, time));
    }
}
