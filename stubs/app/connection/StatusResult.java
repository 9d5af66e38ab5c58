// Measurement SDK stand-in: connection status.
package app.connection;

public class StatusResult {
    public final int statusCode;

    public StatusResult(int statusCode) {
        this.statusCode = statusCode;
    }
}
