// Measurement SDK stand-in: log channel, written via android.util.Log.
package app.measurement;

import android.util.Log;

public class LogChannel {
    final int priority;
    final String tag;

    public LogChannel(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    public void log(String message) {
        Log.println(priority, tag, message);
    }

    public void logArg(Object arg, String message) {
        log(message + ": " + arg);
    }

    public void logTwoArgs(String message, Object a, Object b) {
        log(message + ": " + a + ", " + b);
    }

    public void logThreeArgs(String message, Object a, Object b, Object c) {
        log(message + ": " + a + ", " + b + ", " + c);
    }
}
