// Firebase Analytics stand-in: client, keeping events.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class MeasurementClient {
    public final List<List> events = new ArrayList<>();

    public void execute(LogEventTask task) {
        task.run();
    }
}
