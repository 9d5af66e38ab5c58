// Measurement SDK stand-in: source of its log.
package app.logs;

import app.measurement.MeasurementLog;

public interface LogProvider {
    MeasurementLog getLog();
}
