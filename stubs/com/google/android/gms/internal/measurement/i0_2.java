// Firebase Analytics stand-in: client, keeping events.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class i0_2 {
    public final List<List> events = new ArrayList<>();

    public void e(q0_2 task) {
        task.run();
    }
}
