// Measurement SDK stand-in: result callback.
package app.client;

import app.connection.StatusResult;

public interface ResultCallback {
    void onResultReceived(StatusResult result);
}
