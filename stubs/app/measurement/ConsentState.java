// Measurement SDK stand-in: consent states.
package app.measurement;

public enum ConsentState {
    UNINITIALIZED, DENIED, GRANTED
}
