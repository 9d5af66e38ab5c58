// Measurement SDK stand-in: public connection callbacks.
package app.api;

public interface ApiConnectionCallbacks extends app.client.ConnectionCallbacks {
}
