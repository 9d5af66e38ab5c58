// Measurement SDK stand-in: consent character parser.
package app.measurement;

public class ConsentParser {
    public static ConsentState fromChar(char c) {
        return c == '1' ? ConsentState.GRANTED : c == '0' ? ConsentState.DENIED : ConsentState.UNINITIALIZED;
    }
}
