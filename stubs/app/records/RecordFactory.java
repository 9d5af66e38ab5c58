// Measurement SDK stand-in: record factory.
package app.records;

public interface RecordFactory {
    Object createRecord();
}
