/*
 * A raw HashMap under its own name, adding no behaviour.
 */
package app.tamil.categories;

import java.util.HashMap;

public final class StringMap extends HashMap {
}
