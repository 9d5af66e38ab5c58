// Measurement SDK stand-in: inputs of a composite record.
package app.wiring;

public class RecordInputs {
    public Object firstProvider, secondProvider, thirdProvider, fourthProvider, firstPart, secondPart, handle;
}
