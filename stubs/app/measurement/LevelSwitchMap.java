// Measurement SDK stand-in: log level switch map.
package app.measurement;

public class LevelSwitchMap {
    // level 1..5 error, warning, info, debug, verbose -> switch case
    public static final int[] levels = {2, 3, 0, 4, 1};
}
