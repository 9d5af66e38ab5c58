// Measurement SDK stand-in: record of four providers, two parts and a handle.
package app.runtime;

import app.inject.ProviderHandle;
import app.providers.InstanceProvider;

public class CompositeRecord {
    public final Object[] parts;

    public CompositeRecord(InstanceProvider a, InstanceProvider b, InstanceProvider c, InstanceProvider d, RecordPart e, RecordPart f, ProviderHandle handle) {
        this.parts = new Object[] {a, b, c, d, e, f, handle};
    }
}
