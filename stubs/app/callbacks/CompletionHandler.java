// Measurement SDK stand-in: completion callback.
package app.callbacks;

public interface CompletionHandler {
    void finish();
}
