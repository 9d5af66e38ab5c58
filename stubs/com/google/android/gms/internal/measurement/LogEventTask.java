// Firebase Analytics stand-in: log-event task.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.Arrays;

public class LogEventTask implements Runnable {
    final MeasurementClient client;
    final String name;
    final Bundle params;

    public LogEventTask(MeasurementClient client, String origin, String name, Bundle params, boolean immediate) {
        this.client = client;
        this.name = name;
        this.params = params;
    }

    public void run() {
        client.events.add(Arrays.asList(name, params));
    }
}
