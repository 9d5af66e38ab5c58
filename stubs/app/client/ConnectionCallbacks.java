// Measurement SDK stand-in: internal connection callbacks.
package app.client;

public interface ConnectionCallbacks {
    void onUserEvent(int cause);

    void onStart();
}
