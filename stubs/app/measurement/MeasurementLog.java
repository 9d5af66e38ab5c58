// Measurement SDK stand-in: log of nine channels.
package app.measurement;

import android.util.Log;

public class MeasurementLog {
    public final LogChannel defaultChannel = new LogChannel(Log.INFO, "default");
    public final LogChannel debugChannel = new LogChannel(Log.DEBUG, "debug");
    public final LogChannel verboseChannel = new LogChannel(Log.VERBOSE, "verbose");
    public final LogChannel serviceWarningChannel = new LogChannel(Log.WARN, "serviceWarning");
    public final LogChannel internalWarningChannel = new LogChannel(Log.WARN, "internalWarning");
    public final LogChannel warningChannel = new LogChannel(Log.WARN, "warning");
    public final LogChannel serviceErrorChannel = new LogChannel(Log.ERROR, "serviceError");
    public final LogChannel internalErrorChannel = new LogChannel(Log.ERROR, "internalError");
    public final LogChannel errorChannel = new LogChannel(Log.ERROR, "error");
}
