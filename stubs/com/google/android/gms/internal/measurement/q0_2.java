// Firebase Analytics stand-in: log-event task.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.Arrays;

public class q0_2 implements Runnable {
    final i0_2 client;
    final String name;
    final Bundle params;

    public q0_2(i0_2 client, String origin, String name, Bundle params, boolean immediate) {
        this.client = client;
        this.name = name;
        this.params = params;
    }

    public void run() {
        client.events.add(Arrays.asList(name, params));
    }
}
