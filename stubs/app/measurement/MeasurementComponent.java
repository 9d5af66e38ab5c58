// Measurement SDK stand-in: component that owns a log.
package app.measurement;

import app.logs.LogProvider;

public interface MeasurementComponent extends LogProvider {
}
