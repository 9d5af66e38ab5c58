// Measurement SDK stand-in: internal connection-failure listener.
package app.client;

import app.connection.StatusResult;

public interface FailureListener {
    void onSessionResult(StatusResult result);
}
