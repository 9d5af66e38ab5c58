// Measurement SDK stand-in: service context marker.
package app.connection;

public interface ServiceContext {
}
