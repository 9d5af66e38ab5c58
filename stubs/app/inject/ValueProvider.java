// Measurement SDK stand-in: value provider.
package app.inject;

public interface ValueProvider {
    Object get();
}
