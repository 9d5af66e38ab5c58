// Measurement SDK stand-in: record part marker.
package app.runtime;

public interface RecordPart {
}
