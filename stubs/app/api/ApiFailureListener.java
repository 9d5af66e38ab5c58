// Measurement SDK stand-in: public connection-failure listener.
package app.api;

public interface ApiFailureListener extends app.client.FailureListener {
}
