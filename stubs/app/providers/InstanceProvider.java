// Measurement SDK stand-in: instance provider marker.
package app.providers;

public interface InstanceProvider {
}
