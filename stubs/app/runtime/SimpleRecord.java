// Measurement SDK stand-in: record of a service context and a provider.
package app.runtime;

import app.connection.ServiceContext;
import app.inject.ProviderHandle;

public class SimpleRecord {
    public final Object[] parts;

    public SimpleRecord(ServiceContext source, ProviderHandle provider) {
        this.parts = new Object[] {source, provider};
    }
}
