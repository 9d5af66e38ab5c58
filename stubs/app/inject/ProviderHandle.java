// Measurement SDK stand-in: provider handle marker.
package app.inject;

public interface ProviderHandle {
}
